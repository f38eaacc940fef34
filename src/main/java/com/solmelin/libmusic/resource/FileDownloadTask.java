/*
 * Run by DownloadService's executor: opens the URL, adding a Range header when offset is above
 * zero, and writes a 200 or 206 body to fileDir/fileName. Each new whole percent below 100 goes
 * out through service.sendProgress. The last report is either 100 with state true or -1, after
 * which the task asks the service to stop for its startId.
 */
package com.solmelin.libmusic.resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of DownloadService: asks for the bytes from offset on and appends them to the file
 * (a server that answers with the whole file rewrites it), reporting each new percent.
 */
final class FileDownloadTask implements Runnable {

    final DownloadService service;
    final String url;
    final String fileDir;
    final String fileName;
    final long offset;
    final int startId;

    FileDownloadTask(DownloadService service, String url, String fileDir, String fileName, long offset, int startId) {
        this.service = service;
        this.url = url;
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.offset = offset;
        this.startId = startId;
    }

    @Override
    public final void run() {
        boolean complete = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            // 206 means the server honoured the range; on a 200 the whole file is coming, so done
            // restarts at 0 and the file is overwritten.
            boolean resumed = code == HttpURLConnection.HTTP_PARTIAL;
            if (code == HttpURLConnection.HTTP_OK || resumed) {
                long done = resumed ? offset : 0;
                // The content length covers only this response, so the offset is added: offset
                // 1000 plus 3000 more gives 4000, and 1000 bytes later progress is 2000 * 100 /
                // 4000 = 50.
                long total = connection.getContentLength() + done;
                File dir = new File(fileDir);
                dir.mkdirs();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(new File(dir, fileName), resumed);
                try {
                    byte[] buffer = new byte[8192];
                    int lastProgress = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only changes are sent, and 100 is kept for the final report after the
                        // loop.
                        if (progress != lastProgress && progress < 100) {
                            service.sendProgress(url, fileDir, fileName, progress, false);
                            lastProgress = progress;
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // Any other response code leaves complete false, which is reported as -1.
                complete = total <= done;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        service.sendProgress(url, fileDir, fileName, complete ? 100 : -1, complete);
        // With this startId, the service stops only if no later start request has come in.
        service.stopSelf(startId);
    }
}

/*
 * Foreground service that saves a slideshow video described by the VideoConvertParam in its start
 * intent. startSave picks one of four converters by param.delayMs, and each converter reports
 * through a listener class that broadcasts ACTION intents. These carry a "state" extra, plus a
 * "step" percent for progress. Result paths post tasks to the handler; FailureTask and
 * FinishedTask set stopped and call stopSelf. onDestroy tears down whichever converter exists,
 * broadcasts STATE_CLOSED unless stopped is set, and kills the process. Fields are package-visible
 * because the listener and task classes read and write them directly.
 */
package org.cynefen.slideshow.save;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.solmelin.slideshow.save.SaveVideo;
import com.solmelin.slideshow.save.VideoConvertParam;

import org.cynefen.lib.filter.gpu.compose.GpuFilterHolder;
import org.cynefen.lib.filter.gpu.video.FrameListener;
import org.cynefen.lib.filter.gpu.compose.VideoComposer;
import org.cynefen.mediautils.convert.ConvertMode;
import org.cynefen.mediautils.convert.MediaConverter;
import org.cynefen.musicvideo.slideshowtemp.R;

public class ConvertService extends Service
{
    /**
     * Action shared by every broadcast that the service and its callbacks send.
     */
    static public String ACTION = "org.cynefen.slideshow.save.convertservice";

    /**
     * Values of the "state" extra on ACTION broadcasts.
     */
    static public int STATE_PROGRESS = 0;
    static public int STATE_FINISHED = 1;
    static public int STATE_FAILED = 2;
    static public int STATE_STOPPED = 3;
    static public int STATE_SAVED = 4;
    static public int STATE_FALLBACK = 5;
    static public int STATE_RETRY = 6;
    static public int STATE_CLOSED = 7;

    /**
     * Static, so it counts null-intent starts across service instances until the process dies;
     * onDestroy kills the process, which starts the count over.
     */
    static int nullIntentCount = 0;

    /**
     * One intent reused for each broadcast of a start; extras put on it stay for later sends, so a
     * failure broadcast can still carry the last "step".
     */
    Intent broadcastIntent;

    /**
     * Set from the start intent; startSave reads it, and GpuSlideshowListener.onAborted changes
     * its output size.
     */
    VideoConvertParam param = null;
    VideoConverter convertTask = null;

    SaveVideo saveVideo = null;

    MediaConverter mediaConverter = null;
    GpuFilterHolder gpuProcessor = null;
    VideoComposer gpuSlideshow = null;

    /**
     * retryCount is passed to the GPU converters on each start and reset when a new intent
     * arrives; lastProgress lets the GPU listeners skip exact repeats.
     */
    int retryCount = 0;
    int lastProgress = 0;

    /**
     * Set when a terminal broadcast has been sent, so that onDestroy skips the STATE_CLOSED
     * broadcast.
     */
    boolean stopped = false;

    /**
     * Created with the service, so it posts to the main thread; callbacks post here so that
     * broadcasts and stopSelf run on that thread.
     */
    Handler handler = new Handler();

    @Override
    public void onLowMemory() {
        android.util.Log.e("SlideShow", "onLowMemory !!!!!!");
        super.onLowMemory();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        int result;

        // A null intent comes when the system restarts the service; the first three defer to the
        // base class, and the fourth and later broadcast failure and stop.
        if (intent == null)
        {
            nullIntentCount++;

            android.util.Log.e("Service", "onStartCommand intent is null !!!!!!!!!!!!!!");

            // The base class ignores the flags passed here and returns its default start mode.
            if (nullIntentCount < 4)
                result = super.onStartCommand(intent, START_FLAG_REDELIVERY | START_FLAG_RETRY, startId);
            else {
                // SAVE FAILED BROADCAST
                Intent failedIntent = new Intent(ACTION);
                failedIntent.putExtra("state", STATE_FAILED);
                sendBroadcast(failedIntent);

                stopped = true;

                stopSelf();

                result = START_STICKY;
            }
        }
        else
        {
            // A fresh start clears stopped and uses a new broadcast intent, so extras from an
            // earlier save do not carry over.
            stopped = false;

            broadcastIntent = new Intent(ACTION);

            // GET VIDEO PARAMETER
            intent.setExtrasClassLoader(VideoConvertParam.class.getClassLoader());
            // The class loader set above lets the Parcelable extra be rebuilt as a
            // VideoConvertParam.
            param = intent.getParcelableExtra("param");

            if (param == null) {
                broadcastIntent.putExtra("state", STATE_FAILED);
                sendBroadcast(broadcastIntent);
                stopped = true;
                stopSelf();
            } else {
                retryCount = 0;
                // Kept apart from param so that onAborted can shrink them; 1920 x 1080 gives an
                // aspectRatio of about 1.78.
                outputWidth = param.outputWidth;
                outputHeight = param.outputHeight;
                aspectRatio = (outputWidth * 1.0f) / outputHeight;

                startSave();
            }

            result = super.onStartCommand(intent, START_FLAG_RETRY, startId);
        }

        return result;
    }

    /**
     * Chooses the converter by param.delayMs: 0 is VideoConverter, 1 or 2 is MediaConverter, 3 is
     * GpuFilterHolder, and anything else is VideoComposer. RetryTask and DelayedRetryTask call it
     * again, and each call builds a fresh converter from the current param.
     */
    final void startSave()
    {
        // CREATE SAVEVIDEO
        saveVideo = new SaveVideo(param);
        // A SaveVideo is built and wired on every start, whichever converter is chosen below.
        saveVideo.setOnVideoProcessListener(new ServiceCallback(this));

        if (param.delayMs == 0)
        {
            convertTask = new VideoConverter(this.getApplicationContext(),  param);
            convertTask.setListener(new ServiceProgressCallback(this));

            // Only -1 is treated as failure here.
            int result = convertTask.startConvert();

            if (result == -1) {
                notifyFailed();
            }
        }
        else if (param.delayMs == 1 || param.delayMs == 2)
        {
            int videoSize = ConvertMode.DEFAULT;
            if (param.muted)
                videoSize = ConvertMode.MUTED;

            mediaConverter = new MediaConverter(param.watermarkPath, param.title, videoSize, param.autoRotate, param.fadeInMs, param.fadeOutMs);
            mediaConverter.setContext(this.getApplicationContext());
            mediaConverter.setListener(new ConvertCallback(this));

            // In this mode a failed prepare reports through notifyStopped, not notifyFailed.
            boolean success = mediaConverter.prepare();

            // convert() runs on a new thread in ConverterFinishTask, which releases the converter
            // afterwards.
            if (success)
                (new Thread(new ConverterFinishTask(this) )).start();
            else {
                notifyStopped();
            }
        }
        else if (param.delayMs == 3)
        {
            gpuProcessor = new GpuFilterHolder(this.getApplicationContext(), param);
            gpuProcessor.setRetryCount(retryCount);
            gpuProcessor.setListener(new GpuProgressListener(this));

            boolean success = gpuProcessor.prepare();

            if (success) {
                if (gpuProcessor != null)
                    gpuProcessor.start();
            } else {
                notifyFailed();
            }
        }
        else
        {
            gpuSlideshow = new VideoComposer(this.getApplicationContext(), param);
            // On a retry after onAborted, param already holds the smaller output size.
            gpuSlideshow.setSelectedIndex(retryCount);
            gpuSlideshow.setProgressListener(new GpuSlideshowListener(this));

            // START SAVE
            if (gpuSlideshow != null) {
                gpuSlideshow.startComposing();
            }
        }
    }

    /**
     * Both notify methods post their task, so it runs on the handler's thread even when called
     * from a converter thread.
     */
    final void notifyStopped() {
        handler.post(new FinishBroadcastTask(this));
    }

    final void notifyFailed() {
        handler.post(new FailureTask(this));
    }

    @Override
    public void onDestroy()
    {
        stopForeground(true);

        retryCount = 0;

        // Video Converter
        if (convertTask != null)
        {
            VideoConverter converter = convertTask;
            converter.cancelled = true;

            if (converter.slideshowView != null)
            {
                converter.slideshowView.stop();
                converter.slideshowView = null;
            }

            // Any exception during VideoConverter teardown is printed, and the rest of onDestroy
            // still runs.
            try {
                if (converter.gpuRenderer != null)
                {
                    // never reached, the flag was set just above
                    if (!converter.cancelled)
                    {
                        converter.videoSource.setFrameListener((FrameListener) null);
                        converter.gpuRenderer.finish();
                    }
                    converter.gpuRenderer.release();
                    converter.gpuRenderer = null;
                }

                if (converter.videoSource != null)
                {
                    converter.videoSource.release();
                    converter.videoSource = null;
                }

                if (converter.filterChain != null)
                {
                    converter.filterChain.destroy();
                    converter.filterChain.clearFilters();
                    converter.filterChain = null;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            convertTask = null;
        }

        // Media Converter
        if (mediaConverter != null)
        {
            mediaConverter.stop();
            mediaConverter.release();
            mediaConverter = null;
        }

        if (gpuProcessor != null)
        {
            gpuProcessor.stop();
            gpuProcessor.release();
        }

        if (gpuSlideshow != null)
        {
            gpuSlideshow.cancel();
            gpuSlideshow.releaseAll();
        }

        if (broadcastIntent == null)
            broadcastIntent = new Intent(ACTION);

        // STATE_CLOSED is sent only when no path has set stopped, as when a stop arrives mid-save.
        if (!stopped)
        {
            if (broadcastIntent == null)
                broadcastIntent = new Intent(ACTION);

            // SERVICE CLOSED BROADCAST
            broadcastIntent.putExtra("state", STATE_CLOSED);
            sendBroadcast(broadcastIntent);
        }

        stopForeground(true);
        super.onDestroy();

        // Ends the whole process after teardown, so converter threads and static state such as
        // nullIntentCount go with it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The flags mark the notification as ongoing and not clearable before it goes into the
        // foreground.
        Notification notification = buildNotification();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;

        // Notification id 1; the service stays in the foreground until stopForeground in
        // onDestroy.
        startForeground(1, notification);
    }

    /**
     * From Android 8 a foreground notification needs a channel and a small icon; "convert" is the
     * channel, made once, of low importance so the save makes no sound.
     */
    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(NOTIFICATION_CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                        getString(R.string.convert_notification_channel), NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(this, NOTIFICATION_CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.ic_menu_save)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.convert_notification_text))
                .setOngoing(true);
        return builder.build();
    }

    static final String NOTIFICATION_CHANNEL = "convert";

    /**
     * Current target size; onStartCommand copies it from param, and onAborted shrinks it.
     */
    int outputWidth = 0;
    int outputHeight = 0;
    /**
     * Width divided by height, set per start; onAborted keeps it fixed while shrinking the size.
     */
    float aspectRatio = 1.0f;

    // highest progress step broadcast so far
    int lastStep = -1;
}

package com.lanlario.solmelin.testing;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the stand-in server (stubs/server/StandInServer.java) for tests that reach the code's hosts,
 * unless it is already listening where the hosts file points those names. It runs as a child
 * process of the test JVM until that JVM exits; its log is target/stand-in/server.log.
 */
public final class StandIn {

    private static Process server;

    private StandIn() {
    }

    public static synchronized void start() throws IOException, InterruptedException {
        // resolved through stubs/server/hosts (-Djdk.net.hosts.file)
        InetAddress address = InetAddress.getByName("s1.music-api.example");
        if (listening(address, 80) && listening(address, 443)) {
            return;
        }
        if (server == null || !server.isAlive()) {
            File log = new File("target/stand-in/server.log");
            log.getParentFile().mkdirs();
            String java = new File(System.getProperty("java.home"), "bin/java").getPath();
            server = new ProcessBuilder(java, "stubs/server/StandInServer.java", "--bind", address.getHostAddress())
                    .redirectErrorStream(true).redirectOutput(log).start();
            final Process started = server;
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        }
        for (int i = 0; i < 600; i++) {
            if (listening(address, 80) && listening(address, 443)) {
                return;
            }
            if (!server.isAlive()) {
                break;
            }
            Thread.sleep(100);
        }
        throw new IllegalStateException("the stand-in server did not start; see target/stand-in/server.log");
    }

    /**
     * Stops the server that start() started, so that a test can see how the code answers a server that
     * is down; the next start() starts it again. Returns false, stopping nothing, when start() found a
     * server already running.
     */
    public static synchronized boolean stop() throws InterruptedException {
        if (server == null || !server.isAlive()) {
            return false;
        }
        server.destroy();
        server.waitFor();
        return true;
    }

    private static boolean listening(InetAddress address, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer): a small local
// HTTP proxy on the loopback interface. Reading getProxyUrl(url) streams the source through the
// proxy and stores it in the cache directory (<cache dir>/video-cache, file = MD5 of the url plus
// its extension, as in the library); once complete, isCached(url) is true and getProxyUrl(url)
// returns the cached file's URI. Left out: range requests (the whole file is served) and the
// library's 512 MB size limit (nothing is evicted).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final ServerSocket serverSocket;
    private final ExecutorService clients = Executors.newCachedThreadPool();

    public HttpProxyCacheServer(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        this.cacheRoot = new File(base, "video-cache");
        cacheRoot.mkdirs();
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
            final ServerSocket server = socket;
            Thread acceptor = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        final Socket client = server.accept();
                        clients.submit(() -> serve(client));
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "video-cache-proxy");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            socket = null;
        }
        this.serverSocket = socket;
    }

    /** The cached file's URI when complete, else the proxy URL (or the url itself if the proxy could not start). */
    public String getProxyUrl(String url) {
        if (isCached(url)) {
            return Uri.fromFile(cacheFile(url)).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        try {
            return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort() + "/"
                    + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    private File cacheFile(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        String extension = dot != -1 && segment.length() - dot - 1 <= 4 ? segment.substring(dot) : "";
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheRoot, name + extension);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers one GET /<encoded url> request, from the cache or from the source while caching it. */
    private void serve(Socket client) {
        try (Socket socket = client; OutputStream out = socket.getOutputStream()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
                // headers are not needed: the whole file is always served
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File file = cacheFile(url);
            if (file.exists()) {
                writeHeader(out, "application/octet-stream", file.length());
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out, null);
                }
                return;
            }
            // Every request downloads the source on its own here, unlike the library, which feeds
            // all clients of one url from a single shared download.
            HttpURLConnection source = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = source.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    out.write(("HTTP/1.1 " + code + " Source error\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                long length = source.getContentLengthLong();
                writeHeader(out, source.getContentType(), length);
                File partial = new File(file.getPath() + ".download");
                long written;
                try (InputStream in = source.getInputStream(); OutputStream cache = new FileOutputStream(partial)) {
                    written = copy(in, cache, out);
                }
                if ((length < 0 || written == length) && !partial.renameTo(file)) {
                    partial.delete();
                }
            } finally {
                source.disconnect();
            }
        } catch (IOException e) {
            // the client went away or the source failed; an incomplete download is never marked cached
        }
    }

    private static void writeHeader(OutputStream out, String contentType, long length) throws IOException {
        String header = "HTTP/1.1 200 OK\r\nContent-Type: " + (contentType == null ? "application/octet-stream" : contentType)
                + "\r\n" + (length >= 0 ? "Content-Length: " + length + "\r\n" : "") + "Connection: close\r\n\r\n";
        out.write(header.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Copies in to out; a second, optional target stops receiving data once it fails (the client left). */
    private static long copy(InputStream in, OutputStream out, OutputStream client) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
            total += n;
            if (client != null) {
                try {
                    client.write(buffer, 0, n);
                } catch (IOException e) {
                    client = null;
                }
            }
        }
        return total;
    }
}

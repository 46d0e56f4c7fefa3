// Stand-in for the Amazon Web Services the app's debug upload reaches through the served AWS SDK:
// Amazon Cognito Identity (GetId, GetCredentialsForIdentity: it hands out temporary credentials)
// and Amazon S3 (HeadBucket: every bucket is in us-east-1; PutObject: it keeps the uploaded bytes
// under their bucket and key, answering the MD5 ETag the SDK checks).
// It runs on loopback as the HTTPS proxy those hosts are reached through (OkHttp's MockWebServer
// answering CONNECT, then TLS with a certificate for the AWS host names, made once with the JDK's
// keytool). The device's part points the JVM's https proxy setting at it and trusts that
// certificate for HttpsURLConnection, which the SDK's client uses; the app names no address.
package standin.storage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class StandInStorage {
    private static final String PASSWORD = "standin";
    private static final String HOSTS = "dns:amazonaws.com,dns:*.amazonaws.com,dns:*.us-east-1.amazonaws.com,"
            + "dns:*.s3.amazonaws.com,dns:*.s3.us-east-1.amazonaws.com,dns:*.s3-us-west-1.amazonaws.com";

    /** Uploaded objects by "bucket/key". */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private MockWebServer server;
    private KeyStore keyStore;

    /** Starts on 127.0.0.1 at a free port; returns the proxy's address, http://127.0.0.1:PORT/. */
    public synchronized String start() throws IOException {
        if (server == null) {
            try {
                keyStore = keyStore();
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, PASSWORD.toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keys.getKeyManagers(), null, null);
                server = new MockWebServer();
                server.useHttps(tls.getSocketFactory(), true);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return serve(request);
                }

                /** Every connection is a tunnel that turns to TLS once its CONNECT is answered. */
                @Override
                public MockResponse peek() {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        }
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public synchronized void shutdown() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** TLS sockets that trust the stand-in's certificate, for the device's part to install. */
    public synchronized SSLSocketFactory trustingSocketFactory() throws GeneralSecurityException {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        return tls.getSocketFactory();
    }

    /** The bytes uploaded to the bucket under the key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    private MockResponse serve(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        String host = request.getHeader("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        if (host.startsWith("cognito-identity.")) {
            return cognito(request);
        }
        if (host.startsWith("s3.") || host.startsWith("s3-") || host.contains(".s3.") || host.contains(".s3-")) {
            return s3(request, host);
        }
        return new MockResponse().setResponseCode(404);
    }

    // ---- Cognito Identity (JSON 1.1 protocol: the operation is named in X-Amz-Target) ----

    private MockResponse cognito(RecordedRequest request) {
        String target = String.valueOf(request.getHeader("X-Amz-Target"));
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (target.endsWith(".GetId") && body.has("IdentityPoolId")) {
            String pool = body.get("IdentityPoolId").getAsString();
            // GetId neither checks that the pool exists nor reads any Logins in the body, so every
            // call makes a new identity, unlike Cognito, which rejects an unknown pool.
            answer.addProperty("IdentityId", pool.substring(0, pool.indexOf(':') + 1) + UUID.randomUUID());
        } else if (target.endsWith(".GetCredentialsForIdentity") && body.has("IdentityId")) {
            // Credentials go to any IdentityId, even one never handed out, unlike Cognito, which
            // rejects an identity it does not know; the random keys are never checked later
            // either.
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600);
            answer.add("IdentityId", body.get("IdentityId"));
            answer.add("Credentials", credentials);
        } else {
            answer.addProperty("__type", "InvalidParameterException");
            answer.addProperty("message", "Unsupported request: " + target);
            return new MockResponse().setResponseCode(400).setBody(answer.toString())
                    .setHeader("Content-Type", "application/x-amz-json-1.1");
        }
        return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/x-amz-json-1.1");
    }

    // ---- S3 (virtual-hosted bucket.s3.amazonaws.com/key or path style s3.amazonaws.com/bucket/key) ----

    private MockResponse s3(RecordedRequest request, String host) {
        String path = URLDecoder.decode(request.getRequestUrl().encodedPath().substring(1), StandardCharsets.UTF_8);
        int s3 = Math.max(host.indexOf(".s3."), host.indexOf(".s3-"));
        String bucket;
        String key;
        if (s3 > 0) {
            bucket = host.substring(0, s3);
            key = path;
        } else {
            int slash = path.indexOf('/');
            bucket = slash < 0 ? path : path.substring(0, slash);
            key = slash < 0 ? "" : path.substring(slash + 1);
        }
        // Any bucket name gets a 200 answer with us-east-1, unlike S3, which answers 404 for a
        // bucket that does not exist and names the bucket's own region otherwise.
        if ("HEAD".equals(request.getMethod()) && !bucket.isEmpty() && key.isEmpty()) {
            // The SDK asks where a bucket lives before it sends to it.
            return new MockResponse().setHeader("x-amz-bucket-region", "us-east-1");
        }
        // Only PutObject is served; GET, DELETE and the other operations S3 offers get 405 here.
        if (!"PUT".equals(request.getMethod()) || bucket.isEmpty() || key.isEmpty()) {
            return s3Error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
        // Neither the request's Authorization signature, the x-amz-content-sha256 payload hash nor
        // the chunk signatures are verified, unlike S3, which refuses a bad signature or hash with
        // an error.
        byte[] bytes = request.getBody().readByteArray();
        String sha = request.getHeader("x-amz-content-sha256");
        if (sha != null && sha.startsWith("STREAMING-")) {
            bytes = unchunk(bytes);
        }
        objects.put(bucket + "/" + key, bytes);
        return new MockResponse().setHeader("ETag", "\"" + md5Hex(bytes) + "\"")
                .setHeader("x-amz-request-id", UUID.randomUUID().toString());
    }

    /** The data of an aws-chunked body: chunks "HEXSIZE;chunk-signature=...\r\nDATA\r\n", last of size 0. */
    private static byte[] unchunk(byte[] body) {
        Buffer in = new Buffer().write(body);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            while (!in.exhausted()) {
                String header = in.readUtf8LineStrict();
                int semicolon = header.indexOf(';');
                long size = Long.parseLong(semicolon < 0 ? header : header.substring(0, semicolon), 16);
                if (size == 0) {
                    break;
                }
                out.write(in.readByteArray(size));
                in.readUtf8LineStrict();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Malformed aws-chunked body", e);
        }
        return out.toByteArray();
    }

    private static MockResponse s3Error(int code, String type, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + type + "</Code><Message>"
                        + message + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>");
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stand-in's key and certificate for the AWS host names: made once with the JDK's keytool
     * into the temp folder and shared by later runs.
     */
    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        File file = new File(System.getProperty("java.io.tmpdir"), "standin-storage-2.p12");
        if (!file.exists()) {
            File made = File.createTempFile("standin-storage", ".p12");
            made.delete();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=amazonaws.com", "-ext", "SAN=" + HOSTS,
                    "-storetype", "PKCS12", "-keystore", made.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            try {
                if (process.waitFor() != 0) {
                    throw new IOException("keytool failed: " + output);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
            Files.move(made.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

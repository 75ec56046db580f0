/*
 * Each request goes through handle, which checks for an Authorization header and then routes on
 * path and method. Created files and finished uploads go into the synchronized map files, which
 * list, get and the recursive delete then read. A resumable upload waits in uploads under its own
 * "u" id until the bytes received reach the Content-Range total, and only then moves into files.
 * File ids and session ids come from one counter.
 */
package drivestandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Google Drive's REST v3 server, which cannot be had here. It keeps folders and files
 * in memory and serves the calls the app's Drive client makes: create (metadata, and resumable
 * media upload), list with a query (name, mimeType, trashed, parents), get (metadata or
 * alt=media), delete. It listens on loopback at a free port; start() points the Drive client at it
 * through the system property "drive.rootUrl", which DriveHelper reads.
 */
public final class DriveStandInServer {
    public static final String ROOT_URL_PROPERTY = "drive.rootUrl";
    private static final String FOLDER = "application/vnd.google-apps.folder";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong();
    /** Files and folders by id, in creation order. */
    public final Map<String, StoredFile> files = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Upload> uploads = Collections.synchronizedMap(new LinkedHashMap<>());

    /** One Drive file or folder. */
    public static final class StoredFile {
        public String id;
        public String name;
        public String mimeType;
        public List<String> parents = new ArrayList<>();
        public boolean trashed;
        public byte[] content = new byte[0];
    }

    private static final class Upload {
        StoredFile file;
        ByteArrayOutputStream received = new ByteArrayOutputStream();
    }

    private DriveStandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server and sets "drive.rootUrl" to it. */
    public static DriveStandInServer start() throws IOException {
        DriveStandInServer s = new DriveStandInServer();
        s.server.start();
        System.setProperty(ROOT_URL_PROPERTY, s.rootUrl());
        return s;
    }

    public String rootUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(ROOT_URL_PROPERTY);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/download/")) {
                // Media downloads (alt=media) come under /download/drive/v3/files/{id}.
                path = path.substring("/download".length());
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            // Only the presence of the header is checked, so any value passes, whereas Drive
            // answers 401 to a token it cannot verify.
            if (ex.getRequestHeaders().getFirst("Authorization") == null) {
                error(ex, 401, "Login Required");
            } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
                startUpload(ex, query);
            } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT")) {
                continueUpload(ex, query);
            } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                StoredFile file = newFile(readJson(ex));
                files.put(file.id, file);
                json(ex, 200, describe(file, query.get("fields")));
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(ex, query);
            } else if (path.startsWith("/drive/v3/files/")) {
                StoredFile file = files.get(path.substring("/drive/v3/files/".length()));
                if (file == null) {
                    error(ex, 404, "File not found: " + path.substring("/drive/v3/files/".length()));
                } else if (method.equals("DELETE")) {
                    delete(file.id);
                    ex.sendResponseHeaders(204, -1);
                } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                    ex.getResponseHeaders().set("Content-Type", file.mimeType == null || file.mimeType.isEmpty() ? "application/octet-stream" : file.mimeType);
                    ex.sendResponseHeaders(200, file.content.length == 0 ? -1 : file.content.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(file.content);
                    }
                } else if (method.equals("GET")) {
                    json(ex, 200, describe(file, query.get("fields")));
                } else {
                    // PATCH, which Drive serves as files.update for renaming, moving or trashing,
                    // is answered 405 here. So no request ever sets trashed to true.
                    error(ex, 405, "Method not allowed");
                }
            } else {
                error(ex, 404, "Not found: " + path);
            }
        } catch (IllegalArgumentException e) {
            error(ex, 400, e.getMessage());
        } finally {
            ex.close();
        }
    }

    private StoredFile newFile(JsonObject meta) {
        StoredFile file = new StoredFile();
        file.id = "id" + ids.incrementAndGet();
        file.name = meta.has("name") ? meta.get("name").getAsString() : "Untitled";
        file.mimeType = meta.has("mimeType") ? meta.get("mimeType").getAsString() : "";
        if (meta.has("parents")) {
            for (JsonElement p : meta.getAsJsonArray("parents")) {
                file.parents.add(p.getAsString());
            }
        }
        if (file.parents.isEmpty()) {
            file.parents.add("root");
        }
        return file;
    }

    /** Resumable upload, first step: keeps the metadata and answers with the session's address. */
    private void startUpload(HttpExchange ex, Map<String, String> query) throws IOException {
        if (!"resumable".equals(query.get("uploadType"))) {
            throw new IllegalArgumentException("Unsupported uploadType: " + query.get("uploadType"));
        }
        Upload upload = new Upload();
        upload.file = newFile(readJson(ex));
        String uploadId = "u" + ids.incrementAndGet();
        uploads.put(uploadId, upload);
        ex.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
        ex.sendResponseHeaders(200, -1);
    }

    /** Resumable upload, each chunk: "Content-Range: bytes a-b/total" (total may be "*"). */
    private void continueUpload(HttpExchange ex, Map<String, String> query) throws IOException {
        Upload upload = uploads.get(query.get("upload_id"));
        if (upload == null) {
            error(ex, 404, "No such upload session");
            return;
        }
        upload.received.write(readBody(ex));
        String range = ex.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? String.valueOf(upload.received.size()) : range.substring(range.indexOf('/') + 1).trim();
        if (!total.equals("*") && Long.parseLong(total) == upload.received.size()) {
            uploads.remove(query.get("upload_id"));
            upload.file.content = upload.received.toByteArray();
            files.put(upload.file.id, upload.file);
            json(ex, 200, describe(upload.file, query.get("fields")));
        } else {
            if (upload.received.size() > 0) {
                ex.getResponseHeaders().set("Range", "bytes=0-" + (upload.received.size() - 1));
            }
            ex.sendResponseHeaders(308, -1);
        }
    }

    private void list(HttpExchange ex, Map<String, String> query) throws IOException {
        List<String[]> clauses = parseDriveQuery(query.get("q"));
        JsonArray found = new JsonArray();
        synchronized (files) {
            for (StoredFile file : files.values()) {
                if (matches(file, clauses)) {
                    // Each listed file carries only the four basic fields, and all matches come in
                    // one page. Drive honours fields such as files(id,name,parents) and splits
                    // large results with nextPageToken.
                    found.add(describe(file, null));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.addProperty("incompleteSearch", false);
        result.add("files", found);
        json(ex, 200, result);
    }

    /** Parses "a = 'x' and trashed = false and 'p' in parents" into {field, op, value} clauses. */
    static List<String[]> parseDriveQuery(String q) {
        List<String[]> clauses = new ArrayList<>();
        if (q == null || q.trim().isEmpty()) {
            return clauses;
        }
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < q.length()) {
            char c = q.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder sb = new StringBuilder("'");
                i++;
                while (i < q.length() && q.charAt(i) != '\'') {
                    if (q.charAt(i) == '\\' && i + 1 < q.length()) {
                        i++;
                    }
                    sb.append(q.charAt(i++));
                }
                if (i >= q.length()) {
                    throw new IllegalArgumentException("Invalid Value: unterminated string in q");
                }
                i++;
                tokens.add(sb.toString());
            } else {
                int start = i;
                while (i < q.length() && !Character.isWhitespace(q.charAt(i)) && q.charAt(i) != '\'') {
                    i++;
                }
                tokens.add(q.substring(start, i));
            }
        }
        // Only a chain of three-token clauses joined by "and", over name, mimeType, trashed or
        // parents, is accepted. Drive also accepts or, not, parentheses, contains and other
        // fields, which give 400 here.
        for (int t = 0; t < tokens.size(); t += 4) {
            if (t + 2 >= tokens.size() || (t + 3 < tokens.size() && !tokens.get(t + 3).equalsIgnoreCase("and"))) {
                throw new IllegalArgumentException("Invalid Value: q");
            }
            String left = tokens.get(t), op = tokens.get(t + 1), right = tokens.get(t + 2);
            if (op.equals("in") && left.startsWith("'") && right.equals("parents")) {
                clauses.add(new String[]{"parents", "in", left.substring(1)});
            } else if ((op.equals("=") || op.equals("!=")) && (left.equals("name") || left.equals("mimeType")) && right.startsWith("'")) {
                clauses.add(new String[]{left, op, right.substring(1)});
            } else if ((op.equals("=") || op.equals("!=")) && left.equals("trashed") && (right.equals("true") || right.equals("false"))) {
                clauses.add(new String[]{left, op, right});
            } else {
                throw new IllegalArgumentException("Invalid Value: q");
            }
        }
        return clauses;
    }

    private static boolean matches(StoredFile file, List<String[]> clauses) {
        for (String[] c : clauses) {
            boolean equal;
            switch (c[0]) {
                case "parents":
                    equal = file.parents.contains(c[2]);
                    break;
                case "name":
                    equal = c[2].equals(file.name);
                    break;
                case "mimeType":
                    equal = c[2].equals(file.mimeType);
                    break;
                default:
                    equal = Boolean.parseBoolean(c[2]) == file.trashed;
                    break;
            }
            if (equal == c[1].equals("!=")) {
                return false;
            }
        }
        return true;
    }

    /** Deleting a folder deletes what is in it. */
    private void delete(String id) {
        files.remove(id);
        List<String> children = new ArrayList<>();
        synchronized (files) {
            for (StoredFile f : files.values()) {
                if (f.parents.contains(id)) {
                    children.add(f.id);
                }
            }
        }
        for (String child : children) {
            delete(child);
        }
    }

    private static JsonObject describe(StoredFile file, String fields) {
        JsonObject all = new JsonObject();
        all.addProperty("kind", "drive#file");
        all.addProperty("id", file.id);
        all.addProperty("name", file.name);
        all.addProperty("mimeType", file.mimeType);
        JsonArray parents = new JsonArray();
        file.parents.forEach(parents::add);
        all.add("parents", parents);
        all.addProperty("trashed", file.trashed);
        all.addProperty("size", String.valueOf(file.content.length));
        if (fields == null || fields.trim().isEmpty()) {
            JsonObject basic = new JsonObject();
            for (String key : new String[]{"kind", "id", "name", "mimeType"}) {
                basic.add(key, all.get(key));
            }
            return basic;
        }
        JsonObject picked = new JsonObject();
        for (String key : fields.split(",")) {
            if (all.has(key.trim())) {
                picked.add(key.trim(), all.get(key.trim()));
            }
        }
        return picked;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private JsonObject readJson(HttpExchange ex) throws IOException {
        byte[] body = readBody(ex);
        JsonObject meta = body.length == 0 ? null : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        return meta == null ? new JsonObject() : meta;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        json(ex, status, body);
    }
}

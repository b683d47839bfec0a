// The replacement server that stands in for the city's real API server, which can't be had. It serves every endpoint
// the app calls over HTTP on a loopback port, keeps users, tokens, moments, reports, job applications, citizen-card
// profiles and assessor requests in memory, and reads the city's read-only content from stubs/server/city.json.
package cityserver;

import static cityserver.Json.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * NanoHTTPD hands every request to handle. GET requests serve the one-colour /img/ PNGs or
 * uploaded /files/ bytes. All other requests are parsed into a Req and routed while the object's
 * lock is held. Sign-in, code request, password reset and sign-up need no token. Every other path
 * first maps the bearer token to the live user object, so edits through it change the stored user.
 * Seed records are deep-copied with owner emails turned into ids. One nextId counter numbers all
 * new records. Lists are paged by page and per_page. A thrown Fail becomes a JSON envelope
 * carrying its HTTP status.
 */
public class CityServer {
    private static final Set<String> DEFAULTS = new HashSet<>(Arrays.asList("page", "per_page", "device_id", "device_name"));
    private static final List<String> EDITABLE = Arrays.asList("fname", "lname", "username", "email");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final NanoHTTPD http;
    private final JsonObject city;
    private final List<JsonObject> users = new ArrayList<>(), moments = new ArrayList<>(), reports = new ArrayList<>(),
            applications = new ArrayList<>(), requests = new ArrayList<>(), messages = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<Integer, JsonObject> cards = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private CityServer(int port, boolean daemon) throws IOException {
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession s) {
                return handle(s);
            }
        };
        String data = System.getProperty("city.data", "stubs/server/city.json");
        city = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject u : list("users")) users.add(u.deepCopy());
        for (JsonObject q : list("requests")) requests.add(owned(q));
        for (JsonObject m : list("messages")) messages.add(owned(m));
        for (JsonObject p : list("reports")) reports.add(owned(p));
        for (JsonObject m : list("moments")) moments.add(owned(m));
        http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, daemon);
    }

    /** Starts the server on a free loopback port. */
    public static CityServer start() throws IOException {
        return new CityServer(0, true);
    }

    /** Manual run: the server on the given port (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        CityServer s = new CityServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, false);
        System.out.println("City server at " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getListeningPort() + "/";
    }

    public void stop() {
        http.stop();
    }

    // ---- Accessors for tests and the run ----

    /** The verification code the server would have mailed to this email (null if none was asked for). */
    public synchronized String resetCode(String email) {
        return resetCodes.get(email.toLowerCase());
    }

    /** The stored user (email, username, password, fname, lname, contact_number, ...), or null. */
    public synchronized JsonObject user(String email) {
        JsonObject u = byEmail(email);
        return u == null ? null : u.deepCopy();
    }

    /** Signs the user in without the app and returns the new token. */
    public synchronized String tokenFor(String email) {
        return issue(byEmail(email));
    }

    public synchronized boolean isSignedIn(String token) {
        return tokens.containsKey(token);
    }

    /** Moments of that user, newest first: id, owner, content, file, date. */
    public synchronized List<JsonObject> moments(String email) {
        return ownedBy(moments, email);
    }

    /** Citizen reports of that user, newest first: id, owner, content, type, file, status, date. */
    public synchronized List<JsonObject> reports(String email) {
        return ownedBy(reports, email);
    }

    /** Job applications of that user: id, owner, job_id, name, email, contact_number, date. */
    public synchronized List<JsonObject> applications(String email) {
        return ownedBy(applications, email);
    }

    /** The citizen-card profile that user sent (every part sent, plus id and display_name), or null. */
    public synchronized JsonObject citizenCard(String email) {
        JsonObject u = byEmail(email);
        return u == null || !cards.containsKey(id(u)) ? null : cards.get(id(u)).deepCopy();
    }

    // ---- HTTP ----

    private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession s) {
        try {
            String path = s.getUri().replaceAll("^/+|/+$", "");
            if (s.getMethod() == NanoHTTPD.Method.GET) return file(path);
            String type = s.getHeaders().get("content-type");
            // NanoHTTPD reads parts as ASCII unless the request names a charset; the app sends UTF-8.
            if (type != null && type.startsWith("multipart/") && !type.contains("charset"))
                s.getHeaders().put("content-type", type + "; charset=UTF-8");
            Map<String, String> body = new HashMap<>();
            s.parseBody(body);
            Req r = new Req(new HashMap<>(s.getParameters()), s.getHeaders().get("authorization"));
            if (body.containsKey("postData")) // the JSON body of the profile call
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body.get("postData")).getAsJsonObject().entrySet())
                    r.params.put(e.getKey(), Collections.singletonList(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            if (body.containsKey("file")) r.file = Files.readAllBytes(Paths.get(body.get("file")));
            synchronized (this) {
                return json(NanoHTTPD.Response.Status.OK, route(path, r));
            }
        } catch (Fail f) {
            return json(f.status, fail(f.getMessage(), f.code));
        } catch (Exception e) {
            return json(NanoHTTPD.Response.Status.INTERNAL_ERROR, fail("Server error: " + e, "SERVER_ERROR"));
        }
    }

    private NanoHTTPD.Response file(String path) {
        byte[] b = null;
        if (path.matches("img/[0-9a-fA-F]{6}\\.png")) b = png(Integer.parseInt(path.substring(4, 10), 16));
        else if (path.startsWith("files/")) synchronized (this) {
            b = files.get(path.substring(6));
        }
        if (b == null) return json(NanoHTTPD.Response.Status.NOT_FOUND, fail("No such file.", "NOT_FOUND"));
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, NanoHTTPD.getMimeTypeForFile(path), new ByteArrayInputStream(b), b.length);
    }

    private static NanoHTTPD.Response json(NanoHTTPD.Response.Status status, JsonObject body) {
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=UTF-8", GSON.toJson(body));
    }

    private JsonObject route(String path, Req r) {
        switch (path) {
            case "signin": return signIn(r);
            case "requesters": return requestCode(r);
            case "reset-password": return resetPassword(r);
            case "signup": return signUp(r);
        }
        JsonObject u = auth(r);
        switch (path) {
            case "signout": tokens.remove(r.token); return reply(true, "You have been signed out.");
            case "profile": return with(reply(true, ""), "user", profile(u), "secondaryToken", issue(u));
            case "establishments": return page(map("establishments", this::category), r);
            case "reports": return page(render(ownedBy(reports, u), false), r);
            case "summary": return page(reportTypes(), r);
            case "upload-report": return uploadReport(r, u);
            case "logs": return page(renderRequests(ownedBy(requests, u)), r);
            case "track-request": return request(find(requests, "id", r.p("request_id")), "Request not found.");
            case "track-logs": return request(find(requests, "tracking_number", r.p("tracking_id")),
                    "No request has the tracking number " + r.p("tracking_id") + ".");
            case "feed": case "info-list": return page(render(list("news"), false), r);
            case "contact-info": return with(reply(true, ""), "data", city.get("contact"));
            case "articles": return page(jobs(u), r);
            case "excerpts": return page(render(list("youth"), false), r);
            case "summaries": return page(render(list("tourism"), false), r);
            case "announcements": return page(render(list("announcements"), false), r);
            case "apply": return apply(r, u);
            case "items-by-id": return itemsById(r);
            case "items-by-name": return itemsByName(r);
            case "": return base(r, u);
        }
        throw new Fail(NanoHTTPD.Response.Status.NOT_FOUND, "NOT_FOUND", "No such endpoint: /" + path);
    }

    /** Calls whose path the app hides all post to the base URL: they are told apart by the parts they send. */
    private JsonObject base(Req r, JsonObject u) {
        String include = r.p("include");
        if (r.has("field")) return editField(r, u);
        if (r.has("current_password")) return changePassword(r, u);
        if (r.has("moment_id")) return deleteMoment(r, u);
        if (r.has("content")) return uploadMoment(r, u);
        if (r.has("fname")) return saveCard(r, u);
        if ("info,date,subservices.info".equals(include)) {
            Set<String> extra = r.keys();
            extra.remove("include");
            if (extra.isEmpty()) return page(map("services", this::service), r);
            JsonObject s = find(list("services"), "id", r.p(extra.iterator().next())); // the citizen-ID service
            return s == null ? reply(false, "Service unavailable.") : with(reply(true, ""), "data", service(s));
        }
        if ("date".equals(include)) return page(renderMessages(ownedBy(messages, u)), r);
        if ("info,date".equals(include)) return page(render(ownedBy(moments, u), false), r);
        // ProfileRequests.validate, fetchOfficials and fetchPhotos send the same parts (only the
        // defaults) to the same hidden path: no server can tell which was meant, so each gets a refusal the app handles.
        if (r.keys().isEmpty()) return reply(false, "The server can't tell which request this is.");
        throw new Fail(NanoHTTPD.Response.Status.NOT_FOUND, "NOT_FOUND", "Unknown request.");
    }

    // ---- Accounts ----

    private JsonObject signIn(Req r) {
        JsonObject u = byEmail(r.p("username"));
        if (u == null) u = byUsername(String.valueOf(r.p("username")).trim());
        if (u == null || !str(u, "password").equals(r.p("password")))
            return reply(false, "These credentials do not match our records.");
        return with(reply(true, "Welcome, " + str(u, "fname") + "!"), "token", issue(u), "user", profile(u));
    }

    private JsonObject requestCode(Req r) {
        JsonObject u = byEmail(r.p("email"));
        if (u == null) return invalid(err(null, "email", "We can't find a user with that email address."));
        resetCodes.put(str(u, "email").toLowerCase(), String.format("%06d", random.nextInt(1000000)));
        return reply(true, "We sent a verification code to " + str(u, "email") + ".");
    }

    private JsonObject resetPassword(Req r) {
        JsonObject u = byEmail(r.p("email")), e = new JsonObject();
        if (u == null) err(e, "email", "We can't find a user with that email address.");
        else if (blank(r.p("validation_token")) || !r.p("validation_token").trim().equals(resetCodes.get(str(u, "email").toLowerCase())))
            err(e, "validation_token", "The verification code is invalid.");
        checkPassword(e, r, "password");
        if (e.size() > 0) return invalid(e);
        u.addProperty("password", r.p("password"));
        resetCodes.remove(str(u, "email").toLowerCase());
        return reply(true, "Your password has been reset. You can sign in now.");
    }

    private JsonObject signUp(Req r) {
        JsonObject e = new JsonObject();
        required(e, r, "fname", "first name");
        required(e, r, "lname", "last name");
        required(e, r, "email", "email");
        required(e, r, "contact_number", "contact number");
        String email = r.p("email");
        if (!blank(email) && !email.contains("@")) err(e, "email", "The email must be a valid email address.");
        else if (!blank(email) && byEmail(email) != null) err(e, "email", "The email has already been taken.");
        checkPassword(e, r, "password");
        if (e.size() > 0) return invalid(e);
        String name = email.trim().replaceAll("@.*", "").replaceAll("[^A-Za-z0-9]", "").toLowerCase(), username = name;
        for (int n = 2; byUsername(username) != null; n++) username = name + n;
        JsonObject u = o("id", ++nextId, "username", username, "email", email.trim(), "password", r.p("password"),
                "fname", r.p("fname").trim(), "lname", r.p("lname").trim(), "contact_number", r.p("contact_number").trim(),
                "gender", "", "image", "90a4ae");
        users.add(u);
        notify(u, "Welcome", "Your account was created.");
        return with(reply(true, "Welcome, " + str(u, "fname") + "! Your account was created."), "token", issue(u), "user", profile(u));
    }

    private JsonObject editField(Req r, JsonObject u) {
        String field = r.p("field"), value = r.p("value"), label = blank(r.p("nice_field")) ? field : r.p("nice_field");
        JsonObject e = new JsonObject(), other = null;
        if (!EDITABLE.contains(field)) err(e, "value", "The " + label + " can't be changed.");
        else if (blank(value)) err(e, "value", "The " + label + " field is required.");
        else if (field.equals("email") && !value.contains("@")) err(e, "value", "The email must be a valid email address.");
        else if (field.equals("email")) other = byEmail(value);
        else if (field.equals("username")) other = byUsername(value.trim());
        if (other != null && other != u) err(e, "value", "The " + label + " has already been taken.");
        if (e.size() > 0) return invalid(e);
        u.addProperty(field, value.trim());
        return with(reply(true, label + " updated."), "data", profile(u));
    }

    private JsonObject changePassword(Req r, JsonObject u) {
        JsonObject e = new JsonObject();
        if (!str(u, "password").equals(r.p("current_password"))) err(e, "value", "The current password is incorrect.");
        else checkPassword(e, r, "value");
        if (e.size() > 0) return invalid(e);
        u.addProperty("password", r.p("password"));
        return with(reply(true, "Your password was changed."), "data", profile(u));
    }

    private JsonObject saveCard(Req r, JsonObject u) {
        JsonObject e = new JsonObject();
        required(e, r, "fname", "first name");
        required(e, r, "lname", "last name");
        if (e.size() > 0) return invalid(e);
        JsonObject c = new JsonObject();
        for (String k : r.keys()) c.addProperty(k, r.p(k).trim());
        c.addProperty("id", id(u));
        c.addProperty("display_name", (str(c, "fname") + " " + (blank(str(c, "mname")) ? "" : str(c, "mname") + " ") + str(c, "lname")));
        cards.put(id(u), c);
        notify(u, "Citizen ID", "We received your citizen ID application.");
        return with(reply(true, "Your citizen ID application was received."), "data",
                with(copy(c, "id", "display_name", "birthdate", "nationality", "occupation", "brgy", "contact_number"), "contact_email", c.get("email")));
    }

    // ---- Moments, reports, applications ----

    private JsonObject uploadMoment(Req r, JsonObject u) {
        if (r.file == null) return reply(false, "Please add a photo.");
        JsonObject m = stored(r, u, "moment");
        moments.add(0, m);
        return with(reply(true, "Your moment was shared."), "data", render(m, false));
    }

    private JsonObject deleteMoment(Req r, JsonObject u) {
        JsonObject m = find(ownedBy(moments, u), "id", r.p("moment_id"));
        if (m == null) return reply(false, "Moment not found.");
        moments.remove(m);
        files.remove(str(m, "file"));
        return with(reply(true, "Moment deleted."), "data", render(m, false));
    }

    private JsonObject uploadReport(Req r, JsonObject u) {
        JsonObject e = new JsonObject();
        required(e, r, "content", "description");
        if (find(reportTypes(), "title", r.p("type")) == null) err(e, "type", "Please choose a report type.");
        if (r.file == null) err(e, "file", "Please add a photo.");
        if (e.size() > 0) return invalid(e);
        JsonObject rep = stored(r, u, "report");
        rep.addProperty("type", find(reportTypes(), "title", r.p("type")).get("title").getAsString());
        rep.addProperty("status", "pending");
        reports.add(0, rep);
        notify(u, "Report received", "Your " + str(rep, "type").toLowerCase() + " report is being reviewed.");
        return with(reply(true, "Thank you! Your report was sent."), "data", render(rep, false));
    }

    /** A new moment or report: its text, its image saved under /files/ and its date. */
    private JsonObject stored(Req r, JsonObject u, String kind) {
        int n = ++nextId;
        String ext = String.valueOf(r.p("file")).replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1"), name = kind + "-" + n + (ext.isEmpty() ? ".png" : ext);
        files.put(name, r.file);
        return o("id", n, "owner", id(u), "content", r.p("content") == null ? "" : r.p("content").trim(), "file", name, "date", now());
    }

    private JsonObject apply(Req r, JsonObject u) {
        JsonObject job = find(list("jobs"), "id", r.p("job_id")), e = new JsonObject();
        if (job == null) return reply(false, "That job is no longer open.");
        required(e, r, "name", "name");
        required(e, r, "email", "email");
        required(e, r, "contact_number", "contact number");
        if (e.size() > 0) return invalid(e);
        if (applied(u, id(job))) return reply(false, "You already applied for this job.");
        applications.add(o("id", ++nextId, "owner", id(u), "job_id", id(job), "name", r.p("name").trim(),
                "email", r.p("email").trim(), "contact_number", r.p("contact_number").trim(), "date", now()));
        notify(u, "Application sent", "Your application for " + str(job, "title") + " was sent.");
        return with(reply(true, "Your application was sent."), "data", render(job, true));
    }

    private boolean applied(JsonObject u, int job) {
        for (JsonObject a : applications) if (a.get("owner").getAsInt() == id(u) && a.get("job_id").getAsInt() == job) return true;
        return false;
    }

    private List<JsonObject> jobs(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : list("jobs")) out.add(render(j, applied(u, id(j))));
        return out;
    }

    private void notify(JsonObject u, String title, String msg) {
        messages.add(0, o("id", ++nextId, "owner", id(u), "title", title, "msg", msg, "date", now()));
    }

    // ---- Widgets ----

    private JsonObject itemsById(Req r) {
        JsonObject w = findWidget(list("widgets"), r.p("widget_id"));
        return w == null ? reply(false, "Nothing to show here.") : with(reply(true, ""), "data", widget(w));
    }

    private JsonObject findWidget(List<JsonObject> ws, String id) {
        for (JsonObject w : ws) {
            if (w.get("id").getAsString().equals(id)) return w;
            JsonObject c = w.has("children") ? findWidget(objects(w.getAsJsonArray("children")), id) : null;
            if (c != null) return c;
        }
        return null;
    }

    private JsonObject itemsByName(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list("widgets")) if (String.valueOf(r.p("display_screen")).equals(str(w, "display_screen"))) out.add(widget(w));
        return page(out, r);
    }

    // ---- JSON of the models ----

    /** UserProfile2. */
    private JsonObject profile(JsonObject u) {
        return with(copy(u, "id", "username", "email", "raffle_id"),
                "info", o("data", with(copy(u, "gender", "fname", "lname", "contact_number"), "name", str(u, "fname") + " " + str(u, "lname"))),
                "avatar", o("data", o("full_path", picture(u))));
    }

    /** Post, Article, ArticleExcerpt, ArticleSummary, Announcement, Bulletin and Timeline share this shape. */
    private JsonObject render(JsonObject s, boolean applied) {
        return with(copy(s, "id", "title", "excerpt", "type"), "is_applied", applied,
                "info", o("data", with(copy(s, "content", "status"), "full_path", picture(s))), "date", o("data", time(str(s, "date"))));
    }

    private List<JsonObject> render(List<JsonObject> items, boolean applied) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : items) out.add(render(s, applied));
        return out;
    }

    /** EstablishmentList with its Establishments. */
    private JsonObject category(JsonObject c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject e : objects(c.getAsJsonArray("items")))
            items.add(with(copy(e, "id", "name", "address", "contact"), "geolocation", copy(e, "lat", "long")));
        return with(copy(c, "id", "name"), "icon", o("data", o("full_path", picture(c))), "establishments", o("data", arr(items)));
    }

    /** Service with its subservices (ArticleDetail). */
    private JsonObject service(JsonObject s) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject x : objects(s.getAsJsonArray("subservices")))
            subs.add(with(copy(x, "id", "title"), "info", o("data", copy(x, "content"))));
        return with(copy(s, "id", "title", "code"), "info", o("data", copy(s, "content")), "subservices", o("data", arr(subs)));
    }

    /** WorkItem with its children. */
    private JsonObject widget(JsonObject w) {
        List<JsonObject> kids = new ArrayList<>();
        if (w.has("children")) for (JsonObject c : objects(w.getAsJsonArray("children"))) kids.add(widget(c));
        return with(copy(w, "id", "code", "title", "type", "display_type", "short_description", "content"),
                "image", o("full_path", picture(w)), "children", o("data", arr(kids)));
    }

    /** Request with its steps (ServiceStatus). */
    private JsonObject request(JsonObject q, String missing) {
        return q == null ? reply(false, missing) : with(reply(true, ""), "data", renderRequests(Collections.singletonList(q)).get(0));
    }

    private List<JsonObject> renderRequests(List<JsonObject> qs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : qs)
            out.add(with(copy(q, "id", "tracking_number", "title", "remarks", "status", "duration"), "date", o("data", time(str(q, "date"))),
                    "info", o("data", o("more", o("data", q.get("steps")))), "survey", o("data", copy(q, "survey_exist"))));
        return out;
    }

    /** Message. */
    private List<JsonObject> renderMessages(List<JsonObject> ms) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : ms) out.add(with(copy(m, "id", "title", "msg"), "date", o("data", time(str(m, "date")))));
        return out;
    }

    /** Heading. */
    private List<JsonObject> reportTypes() {
        List<JsonObject> out = new ArrayList<>();
        JsonArray types = city.getAsJsonArray("report_types");
        for (int i = 0; i < types.size(); i++) out.add(o("id", i + 1, "title", types.get(i)));
        return out;
    }

    /** Uploaded images are served under /files/, content pictures are one-colour PNGs under /img/. */
    private String picture(JsonObject s) {
        return s.has("file") ? url() + "files/" + str(s, "file") : s.has("image") ? url() + "img/" + str(s, "image") + ".png" : null;
    }

    // ---- Envelope ----

    private static JsonObject reply(boolean success, String message) {
        return o("success", success, "message", message, "responseCode", success ? "OK" : "REFUSED", "hasNextPage", false);
    }

    private static JsonObject fail(String message, String code) {
        return with(reply(false, message), "responseCode", code);
    }

    private static JsonObject with(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    /** A refusal carrying the field errors: each key holds a list of messages. */
    private static JsonObject invalid(JsonObject errors) {
        String first = errors.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsString();
        return with(reply(false, first), "responseCode", "VALIDATION_FAILED", "errors", errors);
    }

    private static JsonObject err(JsonObject errors, String key, String message) {
        if (errors == null) errors = new JsonObject();
        if (!errors.has(key)) errors.add(key, new JsonArray());
        errors.getAsJsonArray(key).add(message);
        return errors;
    }

    private static void required(JsonObject e, Req r, String key, String label) {
        if (blank(r.p(key))) err(e, key, "The " + label + " field is required.");
    }

    private static void checkPassword(JsonObject e, Req r, String key) {
        if (blank(r.p("password"))) err(e, key, "The password field is required.");
        else if (!r.p("password").equals(r.p("password_confirmation"))) err(e, key, "The password confirmation does not match.");
    }

    /** One page of the list, by the last page and per_page values sent. */
    private static JsonObject page(List<JsonObject> all, Req r) {
        int per = Math.max(1, r.num("per_page", 5)), from = Math.min(all.size(), (Math.max(1, r.num("page", 1)) - 1) * per);
        int to = Math.min(all.size(), from + per);
        return with(reply(true, ""), "data", arr(all.subList(from, to)), "hasNextPage", to < all.size());
    }

    // ---- State lookups ----

    private JsonObject auth(Req r) {
        String h = r.auth == null ? "" : r.auth.trim();
        r.token = h.startsWith("Bearer") ? h.substring(6).trim() : h;
        JsonObject u = tokens.get(r.token);
        if (u == null) throw new Fail(NanoHTTPD.Response.Status.UNAUTHORIZED, "TOKEN_EXPIRED", "Your session has expired. Please sign in again.");
        return u;
    }

    private String issue(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    private JsonObject byEmail(String email) {
        for (JsonObject u : users) if (email != null && str(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private JsonObject byUsername(String name) {
        for (JsonObject u : users) if (str(u, "username").equalsIgnoreCase(name)) return u;
        return null;
    }

    /** A seed record whose owner is named by email, with the owner's id instead. */
    private JsonObject owned(JsonObject seed) {
        JsonObject c = seed.deepCopy();
        c.addProperty("owner", id(byEmail(str(seed, "owner"))));
        if (!c.has("id")) c.addProperty("id", ++nextId);
        return c;
    }

    private List<JsonObject> ownedBy(List<JsonObject> items, String email) {
        JsonObject u = byEmail(email);
        return u == null ? new ArrayList<JsonObject>() : ownedBy(items, u);
    }

    private static List<JsonObject> ownedBy(List<JsonObject> items, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) if (x.get("owner").getAsInt() == id(u)) out.add(x);
        return out;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject x : items) if (value != null && str(x, key) != null && str(x, key).equalsIgnoreCase(value.trim())) return x;
        return null;
    }

    private List<JsonObject> list(String key) {
        return objects(city.getAsJsonArray(key));
    }

    private interface Render {
        JsonObject apply(JsonObject s);
    }

    private List<JsonObject> map(String key, Render f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(key)) out.add(f.apply(s));
        return out;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** One request: its parts (every value sent for each name), its uploaded file and its token. */
    private static class Req {
        final Map<String, List<String>> params;
        final String auth;
        byte[] file;
        String token;

        Req(Map<String, List<String>> params, String auth) {
            this.params = params;
            this.auth = auth;
        }

        /** The last value sent under that name: the app repeats page/per_page/device parts on later pages. */
        String p(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The names sent besides the default parts. */
        Set<String> keys() {
            Set<String> s = new TreeSet<>(params.keySet());
            s.removeAll(DEFAULTS);
            return s;
        }
    }

    private static class Fail extends RuntimeException {
        final NanoHTTPD.Response.Status status;
        final String code;

        Fail(NanoHTTPD.Response.Status status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}

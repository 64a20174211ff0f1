// Stands in for the backend's data and rules: seeded from seed.json, changed by the API calls, kept in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubs.server.StandInServer.Part;
import stubs.server.StandInServer.Req;
import stubs.server.StandInServer.Resp;

/**
 * One method per endpoint. Issues, comments, votes, flags, assignments, tokens, uploads and
 * notices live in the maps below; every read renders them for the signed-in user (the bearer
 * token's owner) at the time of the call.
 */
final class Store {

    /** Invalid input: answered 422 with {"errors": {field: [message]}}. */
    static final class Invalid extends RuntimeException {
        final JsonObject errors;

        Invalid(JsonObject errors) {
            super(errors.toString());
            this.errors = errors;
        }

        Invalid(String field, String message) {
            this(errors(field, message));
        }
    }

    /** Issues within this distance of a place are listed for it. */
    private static final double NEAR_KM = 10;
    /** Open issues of the same category within this distance are possible duplicates. */
    private static final double DUPLICATE_KM = 0.5;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final Map<String, List<String>> TRANSITIONS = Map.of(
            "open", List.of("acknowledged", "closed"),
            "acknowledged", List.of("closed", "open"),
            "closed", List.of("open"),
            "archived", List.of());
    private static final Map<String, String> ACTION_STATUS = Map.of(
            "close", "closed", "open", "open", "acknowledge", "acknowledged");

    final String base;
    private final JsonObject strings;
    private final JsonObject appConfig;
    private final Map<Integer, JsonObject> organizations = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> memberships = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> issues = new TreeMap<>();
    private final Map<Integer, JsonObject> comments = new TreeMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> boards = new ArrayList<>();
    private final List<JsonObject> pushEndpoints = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Part> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    Store(InputStream seedStream, String base) {
        this.base = base;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(seedStream, StandardCharsets.UTF_8)).getAsJsonObject();
        strings = seed.getAsJsonObject("strings");
        appConfig = seed.getAsJsonObject("mobile_app_config");
        for (JsonElement e : seed.getAsJsonArray("organizations")) organizations.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("memberships")) memberships.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("issues")) {
            JsonObject issue = e.getAsJsonObject();
            issues.put(id(issue), issue);
            moveComments(issue, "comments", false);
            moveComments(issue, "internal_comments", true);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) notices.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("boards")) boards.add(e.getAsJsonObject());
    }

    private void moveComments(JsonObject issue, String key, boolean internal) {
        if (!issue.has(key)) return;
        for (JsonElement e : issue.remove(key).getAsJsonArray()) {
            JsonObject comment = e.getAsJsonObject();
            comment.addProperty("issue_id", id(issue));
            comment.addProperty("internal", internal);
            comments.put(id(comment), comment);
        }
    }

    // region discovery and configuration

    Resp discovery(Req r) {
        JsonObject links = new JsonObject();
        links.addProperty("strings_mobile_url", base + "api/v2/strings/mobile");
        links.addProperty("api_v2_discovery_url", base + "api/v2");
        links.addProperty("mobile_app_config", base + "api/v2/mobile_app_config");
        return Resp.json(200, object("links", links));
    }

    Resp apiV2Discovery(Req r) {
        JsonObject links = new JsonObject();
        links.addProperty("profile_url", base + "api/v2/profile");
        return Resp.json(200, object("links", links));
    }

    Resp strings(Req r) {
        return Resp.json(200, strings);
    }

    Resp mobileAppConfig(Req r) {
        JsonObject config = new JsonObject();
        config.add("organization", organization(organizations.get(appConfig.get("organization_id").getAsInt())));
        for (String key : List.of("help_html", "show_onboarding", "show_outside_zones_notice")) {
            config.add(key, appConfig.get(key));
        }
        return Resp.json(200, config);
    }

    Resp boards(Req r) {
        double lat = number(r, "lat"), lng = number(r, "lng");
        JsonArray data = new JsonArray();
        for (JsonObject board : boards) {
            if (!inZone(organizations.get(board.get("organization_id").getAsInt()), lat, lng)) continue;
            JsonObject attributes = new JsonObject();
            attributes.addProperty("title", str(board, "title"));
            attributes.addProperty("body", str(board, "body"));
            attributes.addProperty("image_url", absolute(str(board, "image")));
            attributes.addProperty("color", str(board, "color"));
            attributes.addProperty("branding_only", bool(board, "branding_only"));
            attributes.addProperty("accepts_reports", bool(board, "accepts_reports"));
            JsonObject resource = new JsonObject();
            resource.addProperty("type", "bulletin_boards");
            resource.addProperty("id", String.valueOf(id(board)));
            resource.add("attributes", attributes);
            data.add(resource);
        }
        Resp resp = Resp.json(200, object("data", data));
        return new Resp(resp.code, "application/vnd.api+json", resp.body);
    }

    // endregion

    // region sign-in, sign-out, push

    Resp authorize(Req r) {
        String redirect = r.param("redirect_uri");
        // Any non-blank client_id is accepted, and the redirect URI is checked only for its
        // ending. An OAuth 2.0 authorization server that issues tokens by the implicit grant
        // (response_type=token) matches the redirect URI against the one registered for that
        // client before it redirects with a token.
        if (blank(r.param("client_id")) || !"token".equals(r.param("response_type"))
                || redirect == null || !redirect.endsWith("://oauth/callback")) {
            return Resp.error(400, "invalid authorization request");
        }
        boolean register = "register".equals(r.param("scf_login"));
        String login = r.param("login"), password = r.param("password"), name = r.param("name");
        String problem = null;
        if (login != null) {
            Integer userId = userByEmail(login);
            if (register && userId != null) {
                problem = "That email is already registered.";
            } else if (register && (blank(name) || blank(password) || !login.contains("@"))) {
                problem = "Name, email and password are required.";
            } else if (register) {
                userId = nextId++;
                JsonObject user = new JsonObject();
                user.addProperty("id", userId);
                user.addProperty("name", name.trim());
                user.addProperty("email", login.trim());
                user.addProperty("password", password);
                users.put(userId, user);
            } else if (userId == null || !str(users.get(userId), "password").equals(password)) {
                problem = "Wrong email or password.";
            }
            if (problem == null) {
                String token = newToken();
                tokens.put(token, userId);
                String state = r.param("state");
                Resp resp = Resp.empty(302);
                resp.headers.put("Location", redirect + "#access_token=" + token + "&token_type=Bearer"
                        + (state == null ? "" : "&state=" + state));
                return resp;
            }
        }
        StringBuilder form = new StringBuilder("<html><body><h1>" + (register ? "Sign up" : "Sign in") + "</h1>");
        if (problem != null) form.append("<p>").append(escape(problem)).append("</p>");
        form.append("<form method=\"get\" action=\"/oauth/authorize\">");
        for (String key : List.of("client_id", "response_type", "redirect_uri", "scf_login", "state")) {
            if (r.param(key) != null) {
                form.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(escape(r.param(key))).append("\">");
            }
        }
        if (register) form.append("<label>Name <input name=\"name\"></label>");
        form.append("<label>Email <input name=\"login\"></label><label>Password <input type=\"password\" name=\"password\"></label>")
                .append("<button type=\"submit\">Continue</button></form></body></html>");
        return Resp.html(200, form.toString());
    }

    Resp logout(Req r) {
        if (user(r) == null) return unauthorized();
        tokens.remove(r.token);
        return Resp.empty(204);
    }

    Resp signOut(Req r) {
        Integer user = user(r);
        if (user == null) return unauthorized();
        pushEndpoints.removeIf(p -> user.equals(integer(p, "user_id")));
        return Resp.empty(204);
    }

    Resp registerPush(Req r) {
        String token = r.param("token");
        if (blank(token)) throw new Invalid("token", "can't be blank");
        pushEndpoints.removeIf(p -> token.equals(str(p, "token")));
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("token", token);
        endpoint.addProperty("device_id", r.param("device_id"));
        endpoint.addProperty("user_id", user(r));
        pushEndpoints.add(endpoint);
        return Resp.empty(204);
    }

    List<String> pushTokens() {
        return pushEndpoints.stream().map(p -> str(p, "token")).collect(Collectors.toList());
    }

    // endregion

    // region issues

    Resp issues(Req r) {
        Integer viewer = user(r);
        Predicate<JsonObject> where;
        double centerLat, centerLng;
        if (r.param("min_lat") != null) {
            double minLat = number(r, "min_lat"), minLng = number(r, "min_lng");
            double maxLat = number(r, "max_lat"), maxLng = number(r, "max_lng");
            centerLat = (minLat + maxLat) / 2;
            centerLng = (minLng + maxLng) / 2;
            where = i -> lat(i) >= minLat && lat(i) <= maxLat && lng(i) >= minLng && lng(i) <= maxLng;
        } else {
            centerLat = number(r, "lat");
            centerLng = number(r, "lng");
            where = i -> km(lat(i), lng(i), centerLat, centerLng) <= NEAR_KM;
        }
        List<String> statuses = blank(r.param("status")) ? List.of() : Arrays.asList(r.param("status").split(","));
        String search = blank(r.param("search")) ? null : r.param("search").trim().toLowerCase();
        Comparator<JsonObject> order;
        String sort = r.param("sort") == null ? "created_at" : r.param("sort");
        switch (sort) {
            case "rating":
                order = Comparator.comparingInt((JsonObject i) -> i.getAsJsonArray("voters").size()).reversed();
                break;
            case "distance":
                order = Comparator.comparingDouble(i -> km(lat(i), lng(i), centerLat, centerLng));
                break;
            case "created_at":
                order = Comparator.comparing((JsonObject i) -> OffsetDateTime.parse(str(i, "created_at"))).reversed();
                break;
            default:
                throw new Invalid("sort", "is not one of created_at, rating, distance");
        }
        List<JsonObject> found = issues.values().stream()
                .filter(i -> visible(i, viewer))
                .filter(where)
                .filter(i -> statuses.isEmpty() || statuses.contains(str(i, "status")))
                .filter(i -> search == null || matches(i, search))
                .sorted(order.thenComparing(i -> -id(i)))
                .collect(Collectors.toList());
        return Resp.json(200, page(r, found, "issues", i -> issue(i, viewer, false)));
    }

    Resp issue(Req r) {
        JsonObject issue = visibleIssue(r);
        return Resp.json(200, issue(issue, user(r), false));
    }

    /** The issue with what only its organization's staff see. */
    Resp organizationIssue(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        if (!staff(user, organizationOf(issue))) return Resp.error(403, "not a member of the issue's organization");
        return Resp.json(200, issue(issue, user, true));
    }

    Resp vote(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        JsonArray voters = issue.getAsJsonArray("voters");
        if (voters.contains(new com.google.gson.JsonPrimitive(user))) throw new Invalid("vote", "has already been cast");
        voters.add(user);
        return Resp.json(201, object("rating", voters.size()));
    }

    Resp revoke(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        JsonArray voters = issue.getAsJsonArray("voters");
        if (!voters.remove(new com.google.gson.JsonPrimitive(user))) throw new Invalid("vote", "has not been cast");
        return Resp.json(200, object("rating", voters.size()));
    }

    Resp flag(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        addFlag(issue, user, r.param("message"));
        return Resp.json(200, object("flagged", true));
    }

    /** close, open or acknowledge, with an optional comment and images. */
    Resp transition(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        if (!staff(user, organizationOf(issue))) return Resp.error(403, "not a member of the issue's organization");
        String from = str(issue, "status"), to = ACTION_STATUS.get(r.path(2));
        if (!TRANSITIONS.getOrDefault(from, List.of()).contains(to)) {
            throw new Invalid("status", "cannot change from " + from + " to " + to);
        }
        String now = now();
        issue.addProperty("status", to);
        issue.addProperty("updated_at", now);
        if (to.equals("closed")) issue.addProperty("closed_at", now);
        if (to.equals("acknowledged")) issue.addProperty("acknowledged_at", now);
        String text = r.param("comment"), image = firstImage(r);
        if (!blank(text) || image != null) addComment(issue, user, text, image, false);
        Integer reporter = integer(issue, "reporter_id");
        if (reporter != null) {
            addNotice(reporter, "Issue #" + id(issue) + " " + to, str(issue, "summary") + " is now " + to + ".");
        }
        return Resp.json(200, object("status", to));
    }

    Resp comments(Req r) {
        JsonObject issue = visibleIssue(r);
        JsonArray list = new JsonArray();
        commentsOf(id(issue), false).forEach(c -> list.add(comment(c)));
        return Resp.json(200, object("comments", list));
    }

    Resp comment(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        String text = r.param("comment"), image = firstImage(r);
        if (blank(text) && image == null) throw new Invalid("comment", "can't be blank");
        return Resp.json(201, object("comment_id", id(addComment(issue, user, text, image, false))));
    }

    Resp internalComment(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        if (!staff(user, organizationOf(issue))) return Resp.error(403, "not a member of the issue's organization");
        String text = r.param("body"), image = firstImage(r);
        if (blank(text) && image == null) throw new Invalid("body", "can't be blank");
        return Resp.json(201, object("comment_id", id(addComment(issue, user, text, image, true))));
    }

    Resp flagComment(Req r) {
        JsonObject comment = comments.get(r.pathInt(1));
        Integer user = user(r);
        if (comment == null || comment.get("internal").getAsBoolean()) return Resp.error(404, "no such comment");
        if (user == null) return unauthorized();
        addFlag(comment, user, r.param("message"));
        return Resp.json(200, object("comment_id", id(comment)));
    }

    Resp assign(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        int organization = organizationOf(issue);
        if (!staff(user, organization)) return Resp.error(403, "not a member of the issue's organization");
        String assignee = r.param("assignee_id");
        if ("unassigned".equals(assignee)) {
            issue.add("assignee_membership_id", JsonNull.INSTANCE);
        } else {
            // the app sends the assignee's user id; their membership in the issue's organization is assigned
            JsonObject membership = assignee != null && assignee.matches("\\d+") ? memberships.values().stream()
                    .filter(m -> m.get("user_id").getAsInt() == Integer.parseInt(assignee) && m.get("organization_id").getAsInt() == organization)
                    .findFirst().orElse(null) : null;
            if (membership == null || !bool(membership, "is_issue_assignable")) {
                throw new Invalid("assignee_id", "is not an assignable member of the organization");
            }
            issue.addProperty("assignee_membership_id", id(membership));
        }
        issue.addProperty("assignment_internal", "true".equals(r.param("internal")));
        issue.addProperty("updated_at", now());
        return Resp.empty(204);
    }

    /** An ISO 8601 date with offset sets the due date, an empty one clears it. */
    Resp dueAt(Req r) {
        JsonObject issue = visibleIssue(r);
        Integer user = user(r);
        if (user == null) return unauthorized();
        if (!staff(user, organizationOf(issue))) return Resp.error(403, "not a member of the issue's organization");
        String dueAt = r.param("due_at");
        if (blank(dueAt)) {
            issue.add("due_at", JsonNull.INSTANCE);
        } else {
            try {
                issue.addProperty("due_at", OffsetDateTime.parse(dueAt).format(ISO));
            } catch (DateTimeParseException e) {
                throw new Invalid("due_at", "is not a valid date");
            }
        }
        return Resp.empty(204);
    }

    Resp assignees(Req r) {
        Integer user = user(r);
        if (user == null) return unauthorized();
        int organization = r.pathInt(1);
        if (!staff(user, organization)) return Resp.error(403, "not a member of the organization");
        JsonArray list = new JsonArray();
        memberships.values().stream()
                .filter(m -> m.get("organization_id").getAsInt() == organization && bool(m, "is_issue_assignable"))
                .forEach(m -> list.add(membership(m)));
        return Resp.json(200, object("memberships", list));
    }

    // endregion

    // region reporting

    Resp requestTypes(Req r) {
        double lat = number(r, "lat"), lng = number(r, "lng");
        JsonArray list = new JsonArray();
        for (JsonObject category : categories.values()) {
            JsonObject organization = organizations.get(integer(category, "organization_id"));
            if (organization != null && inZone(organization, lat, lng)) list.add(category(category, lat, lng, false));
        }
        if (list.size() == 0) list.add(category(categories.get("other"), lat, lng, false));
        return Resp.json(200, object("request_types", list));
    }

    Resp requestType(Req r) {
        JsonObject category = categories.get(r.path(1));
        if (category == null) return Resp.error(404, "no such request type");
        return Resp.json(200, category(category, optionalNumber(r, "lat"), optionalNumber(r, "lng"), true));
    }

    Resp potentialDuplicates(Req r) {
        JsonObject category = categories.get(r.path(1));
        if (category == null) return Resp.error(404, "no such request type");
        Integer viewer = user(r);
        double lat = number(r, "lat"), lng = number(r, "lng");
        JsonArray list = new JsonArray();
        issues.values().stream()
                .filter(i -> visible(i, viewer) && str(category, "id").equals(str(i, "category_id")))
                .filter(i -> List.of("open", "acknowledged").contains(str(i, "status")))
                .filter(i -> km(lat(i), lng(i), lat, lng) <= DUPLICATE_KM)
                .sorted(Comparator.comparingDouble(i -> km(lat(i), lng(i), lat, lng)))
                .forEach(i -> list.add(issue(i, viewer, false)));
        return Resp.json(200, object("issues", list));
    }

    /**
     * A signed-in user reports as themselves, a guest with a reCAPTCHA token where the category
     * permits guests; answers[key] (or answers[key][] for lists) answer the category's questions.
     * 201 with the issue, or 202 with the pending issue when the category's reports wait for moderation.
     */
    Resp createIssue(Req r) {
        Integer user = user(r);
        JsonObject category = categories.get(r.param("request_type_id"));
        // Any non-blank g-recaptcha-response counts as a passed check in this stub. reCAPTCHA only
        // vouches for a response token once the receiving server has sent it to Google's
        // verification service and got success back, and that call is never made here.
        boolean guest = category != null && bool(category, "permit_guest_reporting") && !blank(r.param("g-recaptcha-response"));
        if (user == null && !guest) return unauthorized();
        if (category == null) throw new Invalid("request_type_id", "is not a known request type");
        JsonObject errors = new JsonObject();
        Double lat = null, lng = null;
        try {
            lat = Double.parseDouble(r.param("lat"));
            lng = Double.parseDouble(r.param("lng"));
        } catch (RuntimeException e) {
            addError(errors, "location", "is required");
        }
        JsonArray answers = new JsonArray();
        String summary = null, description = null;
        for (JsonElement e : category.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            String key = str(question, "primary_key"), type = str(question, "question_type");
            List<String> values = new ArrayList<>(r.params("answers[" + key + "][]"));
            values.addAll(r.params("answers[" + key + "]"));
            values.removeIf(Store::blank);
            String error = answerError(question, values);
            if (error != null) {
                addError(errors, key, error);
                continue;
            }
            if (values.isEmpty() || "note".equals(type)) continue;
            if (key.equals("summary")) summary = values.get(0);
            else if (key.equals("description")) description = values.get(0);
            else {
                JsonObject answer = new JsonObject();
                answer.addProperty("question", str(question, "question_text"));
                answer.addProperty("answer", displayAnswer(question, values));
                answer.addProperty("private", bool(question, "is_kept_private"));
                answers.add(answer);
            }
        }
        if (errors.size() > 0) throw new Invalid(errors);

        JsonObject issue = new JsonObject();
        int id = nextId++;
        String now = now();
        issue.addProperty("id", id);
        issue.addProperty("category_id", str(category, "id"));
        issue.addProperty("summary", summary != null ? summary : str(category, "title"));
        issue.addProperty("description", description);
        issue.addProperty("address", r.param("address"));
        issue.addProperty("lat", lat);
        issue.addProperty("lng", lng);
        issue.addProperty("status", "open");
        issue.addProperty("created_at", now);
        issue.addProperty("updated_at", now);
        issue.addProperty("reporter_id", user);
        issue.addProperty("anonymous", user == null || "true".equals(r.param("anonymize_reporter")));
        issue.addProperty("photo", r.param("answers[issue_image]"));
        issue.add("voters", new JsonArray());
        issue.add("answers", answers);
        issue.addProperty("pending", bool(category, "moderated"));
        issues.put(id, issue);
        return Resp.json(bool(category, "moderated") ? 202 : 201, issue(issue, user, false));
    }

    private String answerError(JsonObject question, List<String> values) {
        String type = str(question, "question_type");
        if (values.isEmpty()) return bool(question, "is_required") && !"note".equals(type) ? "is required" : null;
        String value = values.get(0);
        Integer max = integer(question, "max_length");
        if (max != null && value.length() > max) return "is too long (maximum is " + max + " characters)";
        List<String> keys = new ArrayList<>(), texts = new ArrayList<>();
        if (question.has("answer_list")) {
            for (JsonElement a : question.getAsJsonArray("answer_list")) {
                keys.add(str(a.getAsJsonObject(), "primary_key"));
                texts.add(str(a.getAsJsonObject(), "answer"));
            }
        }
        switch (type) {
            case "number":
                return value.matches("-?\\d+(\\.\\d+)?") ? null : "is not a number";
            case "select":
                return keys.contains(value) ? null : "is not one of the choices";
            case "multivaluelist":
                return texts.containsAll(values) ? null : "is not one of the choices";
            case "datetime":
                try {
                    OffsetDateTime.parse(value);
                    return null;
                } catch (DateTimeParseException e) {
                    return "is not a valid date";
                }
            default:
                return null;
        }
    }

    private String displayAnswer(JsonObject question, List<String> values) {
        if (!"select".equals(str(question, "question_type"))) return String.join(", ", values);
        for (JsonElement a : question.getAsJsonArray("answer_list")) {
            if (values.get(0).equals(str(a.getAsJsonObject(), "primary_key"))) return str(a.getAsJsonObject(), "display_text");
        }
        return values.get(0);
    }

    Resp upload(Req r) {
        List<Part> parts = r.files.get("file");
        if (parts == null || parts.isEmpty() || parts.get(0).bytes.length == 0) throw new Invalid("file", "can't be blank");
        int id = nextId++;
        files.put(id, parts.get(0));
        return Resp.json(201, object("location", base + "files/" + id));
    }

    Resp file(Req r) {
        Part part = files.get(r.pathInt(1));
        if (part == null) return Resp.error(404, "no such file");
        return new Resp(200, part.contentType, part.bytes);
    }

    /** A small picture in a colour of its name, for the seeded photo and avatar URLs. */
    Resp image(Req r) throws IOException {
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int colour = r.path(1).hashCode() & 0xffffff;
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) picture.setRGB(x, y, y < 40 ? colour : 0x404040);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return new Resp(200, "image/png", png.toByteArray());
    }

    /** The web page that shared links and the CRM link open. */
    Resp issuePage(Req r) {
        JsonObject issue = issues.get(r.pathInt(1));
        if (issue == null || bool(issue, "pending")) return Resp.error(404, "no such issue");
        return Resp.html(200, "<html><body><h1>" + escape(str(issue, "summary")) + "</h1><p>"
                + escape(str(issue, "address")) + " &middot; " + escape(str(issue, "status")) + "</p></body></html>");
    }

    // endregion

    // region profile

    Resp profile(Req r) {
        Integer user = user(r);
        return user == null ? unauthorized() : Resp.json(200, user(user, true));
    }

    Resp profileIssues(Req r) {
        Integer user = user(r);
        if (user == null) return unauthorized();
        List<JsonObject> mine = issues.values().stream()
                .filter(i -> user.equals(integer(i, "reporter_id")))
                .sorted(Comparator.comparing((JsonObject i) -> -id(i)))
                .collect(Collectors.toList());
        return Resp.json(200, page(r, mine, "issues", i -> issue(i, user, false)));
    }

    Resp profileComments(Req r) {
        Integer user = user(r);
        if (user == null) return unauthorized();
        List<JsonObject> mine = comments.values().stream()
                .filter(c -> user.equals(integer(c, "user_id")) && !bool(c, "internal"))
                .sorted(Comparator.comparing((JsonObject c) -> -id(c)))
                .collect(Collectors.toList());
        return Resp.json(200, page(r, mine, "comments", this::comment));
    }

    Resp notices(Req r) {
        Integer user = user(r);
        if (user == null) return unauthorized();
        List<JsonObject> mine = notices.stream()
                .filter(n -> user.equals(integer(n, "user_id")))
                .sorted(Comparator.comparing((JsonObject n) -> -id(n)))
                .collect(Collectors.toList());
        return Resp.json(200, page(r, mine, "notices", n -> {
            JsonObject notice = n.deepCopy();
            notice.remove("user_id");
            return notice;
        }));
    }

    // endregion

    // region rendering

    private JsonObject issue(JsonObject i, Integer viewer, boolean organizationView) {
        int id = id(i);
        JsonObject category = categories.get(str(i, "category_id"));
        int organization = organizationOf(i);
        boolean staff = viewer != null && staff(viewer, organization);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        for (String key : List.of("summary", "description", "address", "status", "created_at")) o.addProperty(key, str(i, key));
        o.addProperty("updated_at", i.has("updated_at") ? str(i, "updated_at") : str(i, "created_at"));
        o.addProperty("created_at_epoch", OffsetDateTime.parse(str(i, "created_at")).toEpochSecond());
        o.addProperty("lat", lat(i));
        o.addProperty("lng", lng(i));
        JsonArray voters = i.getAsJsonArray("voters");
        o.addProperty("rating", voters.size());
        o.addProperty("comments_count", commentsOf(id, false).size());
        Integer reporter = integer(i, "reporter_id");
        if (reporter != null && !bool(i, "anonymous")) {
            o.add("reporter", user(reporter, false));
        } else {
            JsonObject anonymous = new JsonObject();
            anonymous.addProperty("name", "Anonymous");
            anonymous.add("avatar", new JsonObject());
            o.add("reporter", anonymous);
        }
        if (str(i, "photo") != null) {
            JsonObject media = new JsonObject();
            media.addProperty("image_full", absolute(str(i, "photo")));
            media.addProperty("image_small", absolute(str(i, "photo")));
            o.add("media", media);
        }
        JsonArray questions = new JsonArray();
        if (i.has("answers")) {
            for (JsonElement e : i.getAsJsonArray("answers")) {
                JsonObject answer = e.getAsJsonObject().deepCopy();
                if (bool(answer, "private") && !staff && !(reporter != null && reporter.equals(viewer))) continue;
                answer.remove("private");
                questions.add(answer);
            }
        }
        o.add("questions", questions);
        o.addProperty("private_visibility", bool(category, "private_visibility"));
        JsonObject relationship = new JsonObject();
        relationship.addProperty("voted", viewer != null && voters.contains(new com.google.gson.JsonPrimitive(viewer)));
        relationship.addProperty("following", viewer != null && viewer.equals(reporter));
        o.add("current_user_relationship", relationship);
        JsonObject actions = new JsonObject();
        if (!"archived".equals(str(i, "status"))) {
            actions.addProperty("public_comment_url", base + "api/v2/issues/" + id + "/comments");
            actions.addProperty(relationship.get("voted").getAsBoolean() ? "revoke_vote_url" : "vote_url", base + "api/v2/issues/" + id + "/vote");
        }
        o.add("actions", actions);
        JsonArray codes = new JsonArray();
        if (staff) TRANSITIONS.getOrDefault(str(i, "status"), List.of()).forEach(codes::add);
        o.add("transitions", object("codes", codes));
        JsonArray publicComments = new JsonArray();
        commentsOf(id, false).forEach(c -> publicComments.add(comment(c)));
        o.add("comments", publicComments);
        o.add("request_type", category(category, lat(i), lng(i), false));
        o.add("integrations", new JsonArray());
        o.add("active_service_request", new JsonObject());
        if (staff) {
            o.addProperty("organization_issue_url", base + "api/v2/issues/" + id + "/organization");
            o.addProperty("crm_issue_url", base + "crm/issues/" + id);
        }
        if (organizationView) {
            o.addProperty("internal_comments_url", base + "api/v2/issues/" + id + "/internal_comments");
            JsonArray internal = new JsonArray();
            commentsOf(id, true).forEach(c -> internal.add(comment(c)));
            o.add("internal_comments", internal);
            o.addProperty("assignment_url", base + "api/v2/issues/" + id + "/assignment");
            JsonObject request = new JsonObject();
            request.addProperty("due_at", str(i, "due_at"));
            request.addProperty("sla_expires_at", str(i, "sla_expires_at"));
            request.addProperty("due_at_url", base + "api/v2/issues/" + id + "/due_at");
            request.addProperty("assignees_url", base + "api/v2/organizations/" + organization + "/assignees");
            o.add("active_service_request", request);
            Integer assignee = integer(i, "assignee_membership_id");
            if (assignee != null) o.add("assignee", user(memberships.get(assignee).get("user_id").getAsInt(), false));
            o.addProperty("acknowledged_at", str(i, "acknowledged_at"));
            o.addProperty("closed_at", str(i, "closed_at"));
            o.add("integrations", i.has("integrations") ? i.get("integrations") : new JsonArray());
        }
        return o;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = new JsonObject();
        boolean internal = bool(c, "internal");
        o.addProperty("id", id(c));
        o.add("commenter", user(c.get("user_id").getAsInt(), false));
        String text = str(c, "comment") != null ? str(c, "comment") : str(c, "body");
        o.addProperty(internal ? "body" : "comment", text);
        if (str(c, "image") != null) o.addProperty("image_full_url", absolute(str(c, "image")));
        if (!internal) o.addProperty("flag_url", base + "api/v2/comments/" + id(c) + "/flag");
        o.addProperty("created_at", str(c, "created_at"));
        return o;
    }

    private JsonObject user(int id, boolean full) {
        JsonObject u = users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(u, "name"));
        JsonObject avatar = new JsonObject();
        if (str(u, "avatar") != null) {
            avatar.addProperty("full", absolute(str(u, "avatar")));
            avatar.addProperty("square_100x100", absolute(str(u, "avatar")));
        }
        o.add("avatar", avatar);
        if (!full) return o;
        o.addProperty("email", str(u, "email"));
        List<JsonObject> reported = issues.values().stream()
                .filter(i -> Integer.valueOf(id).equals(integer(i, "reporter_id"))).collect(Collectors.toList());
        o.addProperty("reported_issue_count", reported.size());
        o.addProperty("following_issue_count", reported.size());
        o.addProperty("closed_issue_count", reported.stream().filter(i -> "closed".equals(str(i, "status"))).count());
        o.addProperty("voted_issue_count", issues.values().stream()
                .filter(i -> i.getAsJsonArray("voters").contains(new com.google.gson.JsonPrimitive(id))).count());
        o.addProperty("comments_count", comments.values().stream()
                .filter(c -> c.get("user_id").getAsInt() == id && !bool(c, "internal")).count());
        JsonArray list = new JsonArray();
        memberships.values().stream().filter(m -> m.get("user_id").getAsInt() == id).forEach(m -> list.add(membership(m)));
        o.add("memberships", list);
        o.add("permissions", object("can_acknowledge", list.size() > 0));
        return o;
    }

    private JsonObject membership(JsonObject m) {
        JsonObject o = new JsonObject();
        int userId = m.get("user_id").getAsInt();
        o.addProperty("id", id(m));
        o.addProperty("role", str(m, "role"));
        o.addProperty("account_admin", "admin".equals(str(m, "role")));
        o.addProperty("is_issue_assignable", bool(m, "is_issue_assignable"));
        o.addProperty("status", "active");
        o.addProperty("handle", str(users.get(userId), "name"));
        JsonObject user = user(userId, false);
        user.addProperty("email", str(users.get(userId), "email"));
        o.add("user", user);
        o.add("organization", organization(organizations.get(m.get("organization_id").getAsInt())));
        return o;
    }

    private JsonObject organization(JsonObject org) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(org));
        o.addProperty("name", str(org, "name"));
        o.addProperty("default_location", str(org, "default_location"));
        JsonObject point = new JsonObject();
        point.addProperty("latitude", lat(org));
        point.addProperty("longitude", lng(org));
        o.add("default_location_point", point);
        return o;
    }

    private JsonObject category(JsonObject c, Double lat, Double lng, boolean detailed) {
        String id = str(c, "id");
        String where = lat == null || lng == null ? "" : "?lat=" + lat + "&lng=" + lng;
        JsonObject organization = organizations.get(integer(c, "organization_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(c, "title"));
        o.addProperty("url", base + "api/v2/request_types/" + id + where);
        o.addProperty("potential_duplicate_issues_url", base + "api/v2/request_types/" + id + "/potential_duplicates" + where);
        o.addProperty("organization", organization != null ? str(organization, "name") : str(c, "organization"));
        o.addProperty("private_visibility", bool(c, "private_visibility"));
        if (detailed) {
            o.add("questions", c.get("questions").deepCopy());
            o.addProperty("is_foreign", organization != null && lat != null && lng != null && !inZone(organization, lat, lng));
            o.addProperty("is_unaffiliated", organization == null);
            o.addProperty("permit_guest_reporting", bool(c, "permit_guest_reporting"));
        }
        return o;
    }

    /** The requested page of items with {pages, entries, next_page, previous_page}. */
    private JsonObject page(Req r, List<JsonObject> all, String key, Function<JsonObject, JsonObject> render) {
        int page = Math.max(1, (int) optionalNumber(r, "page", 1));
        int perPage = Math.max(1, (int) optionalNumber(r, "per_page", 20));
        int pages = (all.size() + perPage - 1) / perPage;
        JsonArray items = new JsonArray();
        all.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(i -> items.add(render.apply(i)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pages", pages);
        pagination.addProperty("entries", all.size());
        pagination.addProperty("next_page", page < pages ? page + 1 : null);
        pagination.addProperty("previous_page", page > 1 ? page - 1 : null);
        JsonObject o = object(key, items);
        o.add("pagination", pagination);
        return o;
    }

    // endregion

    // region helpers

    private Integer user(Req r) {
        return r.token == null ? null : tokens.get(r.token);
    }

    private JsonObject visibleIssue(Req r) {
        JsonObject issue = issues.get(r.pathInt(1));
        if (issue == null || !visible(issue, user(r))) throw new NotFound();
        return issue;
    }

    /** Answered 404. */
    static final class NotFound extends RuntimeException {
    }

    /** Reports waiting for moderation are hidden; private ones show to their reporter and staff. */
    private boolean visible(JsonObject issue, Integer viewer) {
        if (bool(issue, "pending")) return false;
        if (!bool(categories.get(str(issue, "category_id")), "private_visibility")) return true;
        return viewer != null && (viewer.equals(integer(issue, "reporter_id")) || staff(viewer, organizationOf(issue)));
    }

    private boolean matches(JsonObject issue, String search) {
        for (String key : List.of("summary", "description", "address")) {
            String value = str(issue, key);
            if (value != null && value.toLowerCase().contains(search)) return true;
        }
        return false;
    }

    private boolean staff(int user, int organization) {
        return memberships.values().stream()
                .anyMatch(m -> m.get("user_id").getAsInt() == user && m.get("organization_id").getAsInt() == organization);
    }

    private int organizationOf(JsonObject issue) {
        Integer organization = integer(categories.get(str(issue, "category_id")), "organization_id");
        return organization == null ? 0 : organization;
    }

    private List<JsonObject> commentsOf(int issueId, boolean internal) {
        return comments.values().stream()
                .filter(c -> c.get("issue_id").getAsInt() == issueId && bool(c, "internal") == internal)
                .collect(Collectors.toList());
    }

    private JsonObject addComment(JsonObject issue, int user, String text, String image, boolean internal) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId++);
        comment.addProperty("issue_id", id(issue));
        comment.addProperty("user_id", user);
        comment.addProperty(internal ? "body" : "comment", text);
        comment.addProperty("image", image);
        comment.addProperty("internal", internal);
        comment.addProperty("created_at", now());
        comments.put(id(comment), comment);
        return comment;
    }

    /** One flag per user, with a reason. */
    private void addFlag(JsonObject target, int user, String message) {
        if (blank(message)) throw new Invalid("message", "can't be blank");
        if (!target.has("flags")) target.add("flags", new JsonArray());
        for (JsonElement flag : target.getAsJsonArray("flags")) {
            if (flag.getAsJsonObject().get("user_id").getAsInt() == user) throw new Invalid("flag", "has already been raised");
        }
        JsonObject flag = new JsonObject();
        flag.addProperty("user_id", user);
        flag.addProperty("message", message);
        target.getAsJsonArray("flags").add(flag);
    }

    private void addNotice(int user, String title, String body) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", nextId++);
        notice.addProperty("user_id", user);
        notice.addProperty("title", title);
        notice.addProperty("body", body);
        notice.addProperty("created_at", now());
        notices.add(notice);
    }

    /** Comment images come as form fields image, image1, ... holding uploaded files' URLs. */
    private static String firstImage(Req r) {
        return r.form.keySet().stream().filter(k -> k.matches("image\\d*")).sorted()
                .map(r::param).filter(v -> !blank(v)).findFirst().orElse(null);
    }

    private Integer userByEmail(String email) {
        return users.values().stream().filter(u -> email.trim().equalsIgnoreCase(str(u, "email")))
                .map(Store::id).findFirst().orElse(null);
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    private String absolute(String path) {
        return path == null || path.contains("://") ? path : base + path;
    }

    private boolean inZone(JsonObject organization, double lat, double lng) {
        return km(lat(organization), lng(organization), lat, lng) <= organization.get("radius_km").getAsDouble();
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String now() {
        return OffsetDateTime.now().withNano(0).format(ISO);
    }

    private static double number(Req r, String name) {
        Double value = optionalNumber(r, name);
        if (value == null) throw new Invalid(name, "is required");
        return value;
    }

    private static Double optionalNumber(Req r, String name) {
        String value = r.param(name);
        if (blank(value)) return null;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Invalid(name, "is not a number");
        }
    }

    private static double optionalNumber(Req r, String name, double fallback) {
        Double value = optionalNumber(r, name);
        return value == null ? fallback : value;
    }

    static JsonObject errors(String field, String message) {
        return addError(new JsonObject(), field, message);
    }

    private static JsonObject addError(JsonObject errors, String field, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        return errors;
    }

    private static Resp unauthorized() {
        return Resp.error(401, "sign in required");
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static double lat(JsonObject o) {
        return o.get("lat").getAsDouble();
    }

    private static double lng(JsonObject o) {
        return o.get("lng").getAsDouble();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // endregion
}

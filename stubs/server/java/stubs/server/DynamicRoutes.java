/*
 * The paths of the home tab (part of the stand-in for the app's server; see StandInServer):
 * activity types and lists, the next-activity carousel, the new-user coupon popup, moments with
 * their likes and comments, follows, user profiles and user search. Each answer is built from the
 * stored records as the requesting user sees them (liked, followed, ...).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers handlers for the home tab's paths on a StandInServer and answers them from its
 * in-memory record lists (partner, moment, comment, user, group, payOrder), mutating those records
 * in place for sign-ups, likes, comments, follows and profile edits. Each handler reads the body
 * through r.param and r.body, finds the caller with Routes.current, and builds a fresh answer
 * object rather than returning stored records as they are. The private builders activity, detail,
 * moment, feedItem and comment map stored field names onto the names each screen reads, adding
 * per-viewer flags such as liked, followed or joined. Lookups through partnerOf, userOf and
 * momentOf throw ApiError 404 instead of returning null, and list handlers filter first and then
 * page with StandInServer.pageOf.
 */
final class DynamicRoutes {
    private DynamicRoutes() {
    }

    /**
     * Each lambda receives the parsed request r and returns the answer's data object, or null
     * where the path has nothing to return.
     */
    static void install(StandInServer s) {
        // activities of the home tab
        s.on("POST partner/type/list", r -> {
            JSONObject data = new JSONObject();
            data.put("items", s.records("partnerType"));
            return data;
        });
        s.on("POST partner/list", r -> {
            // my activities (showMePartner): those I created or joined, cancelled ones too
            boolean onlyMine = r.body.getBooleanValue("showMePartner");
            // The current user is looked up only when filtering by ownership, so the general
            // listing never needs one.
            String myId = onlyMine ? Routes.current(s, r).getString("userId") : null;
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject p : s.records("partner")) {
                if (onlyMine) {
                    // A record may lack partnerUserIds, hence the null check; the host matches
                    // through createUserId even when not listed as a member.
                    JSONArray members = p.getJSONArray("partnerUserIds");
                    if (myId.equals(p.getString("createUserId")) || (members != null && members.contains(myId))) {
                        JSONObject mine = activity(s, p);
                        mine.put("foundered", myId.equals(p.getString("createUserId")));
                        // Cancelled activities stay in this list with status 2 whatever their
                        // stored status, unlike the general listing below, which hides them.
                        mine.put("status", p.getBooleanValue("canceled") ? 2 : p.getIntValue("status"));
                        shown.add(mine);
                    }
                    // In ownership mode the type, city, user and date filters below are all
                    // skipped.
                    continue;
                }
                // Each filter applies only when the body carries its key; a missing key lets every
                // activity through.
                boolean typeOk = !r.body.containsKey("activityTypeId") || r.param("activityTypeId").equals(p.getString("activityTypeId"));
                boolean cityOk = !r.body.containsKey("bdCode") || r.param("bdCode").equals(p.getString("bdCode"));
                // a user's profile lists the activities that user created
                boolean userOk = !r.body.containsKey("userId") || r.param("userId").equals(p.getString("createUserId"));
                // The day is the first ten characters of startTime, and the string comparisons
                // below order days only if they are zero-padded year-month-day; a missing
                // startTime gives an empty day, which fails a startDate bound but passes an
                // end-only one.
                String day = p.getString("startTime") == null ? "" : p.getString("startTime").substring(0, 10);
                boolean fromOk = !r.body.containsKey("startDate") || day.compareTo(r.param("startDate")) >= 0;
                // a start date alone asks for that one day
                String to = r.body.containsKey("endDate") ? r.param("endDate") : r.param("startDate");
                // to is null only when neither date is sent, and then no upper bound applies.
                boolean toOk = to == null || day.compareTo(to) <= 0;
                if (typeOk && cityOk && userOk && fromOk && toOk && !p.getBooleanValue("canceled")) {
                    shown.add(activity(s, p));
                }
            }
            // Paging runs after filtering, so a page holds only matching activities.
            List<JSONObject> page = StandInServer.pageOf(r, shown);
            JSONObject data = new JSONObject();
            // The same page goes out under both items and list; banners is always an empty array.
            data.put("items", page);
            data.put("list", page);
            data.put("banners", new JSONArray());
            return data;
        });
        s.on("POST home/activity/list", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject data = new JSONObject();
            // the soonest of my activities still ahead
            JSONObject soonest = null;
            for (JSONObject p : s.records("partner")) {
                JSONArray members = p.getJSONArray("partnerUserIds");
                if (members != null && members.contains(me.getString("userId")) && !p.getBooleanValue("canceled")
                        && p.getString("startTime").compareTo(StoreRoutes.now()) > 0
                        && (soonest == null || p.getString("startTime").compareTo(soonest.getString("startTime")) < 0)) {
                    soonest = p;
                }
            }
            // With no upcoming activity the partnerActivity key is left out entirely rather than
            // sent as null.
            if (soonest != null) {
                JSONObject next = new JSONObject();
                next.put("partnerId", soonest.getIntValue("id"));
                next.put("title", soonest.getString("title"));
                next.put("startTime", soonest.getString("startTime"));
                next.put("locationAddress", soonest.getString("locationAddress"));
                data.put("partnerActivity", next);
            }
            List<JSONObject> feed = new ArrayList<>();
            // newestFirst yields moments by descending momentId, so later moments come first.
            for (JSONObject m : newestFirst(s.records("moment"))) {
                // the pager opened from a user's moments shows that user's, the chosen one first
                if (!r.body.containsKey("userId") || r.param("userId").equals(m.getString("userId"))) {
                    // The requested moment is inserted at index 0 and every other one appended, so
                    // the rest keep newest-first order; for moments 9, 7 and 5 with momentId 7 the
                    // feed becomes 7, 9, 5.
                    feed.add(m.getString("momentId").equals(r.param("momentId")) ? 0 : feed.size(), feedItem(s, me, m));
                }
            }
            // Paging after the reorder puts the chosen moment on the first page.
            data.put("list", StandInServer.pageOf(r, feed));
            return data;
        });
        s.on("POST home/coupon/pop/tips", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject data = new JSONObject();
            // The flag is read before it is set, so a user's first call answers true and every
            // later call false.
            data.put("popNewcomerWindow", !me.getBooleanValue("couponPopped"));
            me.put("couponPopped", true);
            return data;
        });

        // an activity's page: detail, who signed up, sign-up, share
        s.on("POST partner/detail", r -> detail(s, Routes.current(s, r), partnerOf(s, r.param("id"))));
        // Answers with the same detail view as partner/detail, but names the activity by partnerId
        // instead of id.
        s.on("POST partner/participate/num", r -> detail(s, Routes.current(s, r), partnerOf(s, r.param("partnerId"))));
        s.on("POST partner/pay/order", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject p = partnerOf(s, r.param("id"));
            JSONObject answer = new JSONObject();
            // A positive amount only records an unpaid order; the user is not added to
            // partnerUserIds or the group here, and the answer carries payed true with the order's
            // mini-program path.
            if (p.getDoubleValue("amount") > 0) {
                // a paid activity: the order waits for a payment that never reaches this server
                JSONObject order = new JSONObject();
                // Order numbers are PA followed by s.nextId().
                order.put("orderNo", "PA" + s.nextId());
                order.put("partnerId", p.getString("id"));
                order.put("userId", me.getString("userId"));
                order.put("status", "unpaid");
                s.records("payOrder").add(order);
                answer.put("payed", true);
                answer.put("orderNo", order.getString("orderNo"));
                answer.put("userName", "gh_stand_in_pay");
                answer.put("path", "pages/pay/index?orderNo=" + order.getString("orderNo"));
            } else {
                // Free sign-up is idempotent: a user already in partnerUserIds is neither added
                // again nor added to the group a second time.
                JSONArray members = p.getJSONArray("partnerUserIds");
                if (!members.contains(me.getString("userId"))) {
                    members.add(me.getString("userId"));
                    // signing up joins the activity's group chat
                    s.find("group", "groupId", p.getString("groupId")).getJSONArray("memberIds").add(me.getString("userId"));
                }
                answer.put("payed", false);
            }
            return answer;
        });
        s.on("POST user/share/mini/params", r -> {
            JSONObject share = new JSONObject();
            // The web page link is built from this server's own s.url() and the activity id sent
            // as relationId.
            share.put("webpageUrl", s.url() + "/h5/share.html?id=" + r.param("relationId"));
            share.put("userName", "gh_stand_in_share");
            share.put("path", "pages/activity/index?id=" + r.param("relationId"));
            // the card's picture: the activity's first photo
            JSONObject p = "1".equals(r.param("type")) ? s.find("partner", "id", r.param("relationId")) : null;
            // activity() is used here for its image list, which has already turned stored names
            // into full URLs.
            JSONArray images = p == null ? null : activity(s, p).getJSONArray("partnerImages");
            share.put("cover", images == null || images.isEmpty() ? "" : images.getString(0));
            return share;
        });

        // moments
        s.on("POST moment/list", r -> {
            JSONObject me = Routes.current(s, r);
            // A user without a blacklist array blocks no one.
            JSONArray blacklist = me.getJSONArray("blacklist");
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject m : newestFirst(s.records("moment"))) {
                // not the moments of those the viewer has blacklisted
                boolean blocked = blacklist != null && blacklist.contains(m.getString("userId"));
                // With a userId in the body only that user's moments are listed, still minus
                // blacklisted authors.
                if (!blocked && (!r.body.containsKey("userId") || r.param("userId").equals(m.getString("userId")))) {
                    shown.add(moment(s, me, m));
                }
            }
            JSONObject data = new JSONObject();
            data.put("momentList", StandInServer.pageOf(r, shown));
            return data;
        });
        s.on("POST moment/detail", r -> moment(s, Routes.current(s, r), momentOf(s, r)));
        s.on("POST moment/create", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject m = new JSONObject();
            // momentId comes from s.nextId(), and newestFirst sorts on it read as a long, so later
            // moments list first.
            m.put("momentId", s.nextId());
            m.put("userId", me.getString("userId"));
            m.put("content", r.param("content"));
            m.put("location", r.param("location"));
            m.put("cityCode", r.param("cityCode"));
            m.put("bgColor", r.param("bgColor"));
            // getIntValue makes a missing fontSize 0.
            m.put("fontSize", r.body.getIntValue("fontSize"));
            JSONArray urls = r.body.getJSONArray("contentUrlList");
            // An absent URL list is stored as an empty array so moment() and feedItem() can
            // iterate it without a null check.
            m.put("contentUrlList", urls == null ? new JSONArray() : urls);
            // createTime uses the yyyy-MM-dd HH:mm:ss pattern in the JVM's default time zone.
            m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            // likes must exist on every moment: the like handlers and moment() read it without a
            // null check.
            m.put("likes", new JSONArray());
            s.records("moment").add(m);
            return null;
        });
        s.on("POST moment/delete", r -> {
            JSONObject m = momentOf(s, r);
            // Only the moment's author may delete it; anyone else gets ApiError 403.
            if (!m.getString("userId").equals(Routes.current(s, r).getString("userId"))) {
                throw new StandInServer.ApiError(403, "只能删除自己的动态");
            }
            s.records("moment").remove(m);
            return null;
        });
        s.on("POST moment/like/create", r -> {
            JSONArray likes = momentOf(s, r).getJSONArray("likes");
            String me = Routes.current(s, r).getString("userId");
            // A repeated like is ignored, so likeCount counts distinct users.
            if (!likes.contains(me)) {
                likes.add(me);
            }
            return null;
        });
        s.on("POST moment/like/cancel", r -> {
            // Cancelling a like that was never given leaves the list unchanged.
            momentOf(s, r).getJSONArray("likes").remove(Routes.current(s, r).getString("userId"));
            return null;
        });
        s.on("POST moment/comment/list", r -> {
            JSONObject m = momentOf(s, r);
            List<JSONObject> top = new ArrayList<>();
            for (JSONObject c : s.records("comment")) {
                // Top-level comments are those with no parentId; for each one a second pass over
                // all comments gathers its replies, which carry that comment's id as parentId.
                if (c.getString("momentId").equals(m.getString("momentId")) && c.getString("parentId") == null) {
                    JSONObject shown = comment(s, m, c, "commentId");
                    JSONArray replies = new JSONArray();
                    for (JSONObject reply : s.records("comment")) {
                        if (c.getString("commentId").equals(reply.getString("parentId"))) {
                            // Replies go out under the replyCommentId key, top comments under
                            // commentId.
                            replies.add(comment(s, m, reply, "replyCommentId"));
                        }
                    }
                    shown.put("commentList", replies);
                    top.add(shown);
                }
            }
            JSONObject data = new JSONObject();
            // Only the top comments are paged; each carries all its replies.
            data.put("commentList", StandInServer.pageOf(r, top));
            // The count includes replies, and is sent as a string here while moment() sends it as
            // a number.
            data.put("commentCount", String.valueOf(commentCount(s, m)));
            return data;
        });
        s.on("POST moment/comment/create", r -> {
            JSONObject m = momentOf(s, r);
            JSONObject c = new JSONObject();
            // commentId is stored as a string, unlike momentId.
            c.put("commentId", String.valueOf(s.nextId()));
            c.put("momentId", m.getString("momentId"));
            c.put("userId", Routes.current(s, r).getString("userId"));
            c.put("content", r.param("content"));
            c.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            // A missing or empty commentId makes a top-level comment with no parentId.
            String parent = r.param("commentId");
            if (parent != null && !parent.isEmpty()) {
                // Replies nest only one level: replying to top comment T stores parentId T, and
                // replying to a reply whose parentId is T stores T as well.
                JSONObject replied = s.find("comment", "commentId", parent);
                if (replied == null) {
                    throw new StandInServer.ApiError(404, "评论不存在");
                }
                // a reply to a reply hangs under the same top comment
                c.put("parentId", replied.getString("parentId") != null ? replied.getString("parentId") : parent);
                // replyUserId is taken as sent in the request, not from the replied comment.
                c.put("replyUserId", r.param("replyUserId"));
            }
            s.records("comment").add(c);
            // The answer uses the same id key the comment list uses for this kind of comment.
            return comment(s, m, c, c.getString("parentId") == null ? "commentId" : "replyCommentId");
        });

        // follows, profiles, search
        s.on("POST user/friend/follow/create", r -> {
            // follows() returns the live array on the caller's record, so adding to it changes the
            // stored user.
            JSONArray follows = follows(Routes.current(s, r));
            // Following someone twice keeps a single entry.
            if (!follows.contains(r.param("userId"))) {
                follows.add(r.param("userId"));
            }
            return null;
        });
        s.on("POST user/friend/follow/delete", r -> {
            // Unfollowing someone not followed leaves the list unchanged.
            follows(Routes.current(s, r)).remove(r.param("userId"));
            return null;
        });
        s.on("POST user/profile/info", r -> {
            JSONObject me = Routes.current(s, r);
            JSONObject user = userOf(s, r.param("userId"));
            JSONObject info = new JSONObject();
            // Copies the six public fields straight from the stored user; absent ones go out as
            // null.
            for (String field : new String[]{"userId", "nickName", "avatar", "gender", "age", "intro"}) {
                info.put(field, user.get(field));
            }
            JSONArray photos = user.getJSONArray("photos");
            info.put("photos", photos == null ? new JSONArray() : photos);
            // followNum is the size of the user's own follows list.
            info.put("followNum", follows(user).size());
            // fansNum counts every user record whose follows list holds this user; follows() also
            // stores an empty follows array on each record that lacked one.
            int fans = 0;
            for (JSONObject other : s.records("user")) {
                if (follows(other).contains(user.getString("userId"))) {
                    fans++;
                }
            }
            info.put("fansNum", fans);
            // followStatus is 1 when the viewer follows this user, else 0.
            info.put("followStatus", follows(me).contains(user.getString("userId")) ? 1 : 0);
            // ownProfile is handed the viewer, the profiled user and the info built so far, after
            // all public fields are set.
            MineRoutes.ownProfile(s, me, user, info);
            return info;
        });
        s.on("POST user/profile/edit", r -> {
            JSONObject me = Routes.current(s, r);
            // Only these four fields change, each only when the body has its key, and the values
            // are stored as sent.
            for (String field : new String[]{"photos", "nickName", "avatar", "intro"}) {
                if (r.body.containsKey(field)) {
                    me.put(field, r.body.get(field));
                }
            }
            return null;
        });
        s.on("POST user/friend/search/friend/list", r -> {
            JSONObject me = Routes.current(s, r);
            // A missing nickName searches with an empty key, which every name contains, so all
            // users with a nickname except the viewer are listed.
            String key = r.param("nickName") == null ? "" : r.param("nickName");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject user : s.records("user")) {
                String name = user.getString("nickName");
                if (name != null && name.contains(key) && !user.getString("userId").equals(me.getString("userId"))) {
                    JSONObject friend = new JSONObject();
                    for (String field : new String[]{"userId", "nickName", "avatar", "gender", "age", "intro"}) {
                        friend.put(field, user.get(field));
                    }
                    friend.put("showButton", true);
                    // 1 关注, 2 已关注, 3 回关 (they follow me), 4 私信 (we follow each other)
                    boolean iFollow = follows(me).contains(user.getString("userId"));
                    boolean theyFollow = follows(user).contains(me.getString("userId"));
                    // The nested choice maps the two follow flags onto the four codes; neither
                    // follow gives 1, and both give 4.
                    friend.put("buttonType", iFollow ? (theyFollow ? 4 : 2) : (theyFollow ? 3 : 1));
                    found.add(friend);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", StandInServer.pageOf(r, found));
            return data;
        });
    }

    /**
     * Package-visible lookup of an activity by id that throws ApiError 404 instead of returning
     * null.
     */
    static JSONObject partnerOf(StandInServer s, String id) {
        JSONObject p = s.find("partner", "id", id);
        if (p == null) {
            throw new StandInServer.ApiError(404, "活动不存在");
        }
        return p;
    }

    /** An activity's page as the user sees it: may they sign up, are they its host. */
    private static JSONObject detail(StandInServer s, JSONObject me, JSONObject p) {
        // Starts from the list view, so users holds only members that have a user record.
        JSONObject shown = activity(s, p);
        // id is put as an int over the value copied by activity().
        shown.put("id", p.getIntValue("id"));
        shown.put("activitySubject", p.getString("title"));
        shown.put("dsc", p.getString("dsc"));
        // the page shows it as "N人已报名": those signed up, not the head-count
        shown.put("peopleNum", p.getJSONArray("partnerUserIds").size());
        // The price is the stored amount as a string, "0" when there is none.
        shown.put("partnerActivityPrice", p.getString("amount") == null ? "0" : p.getString("amount"));
        JSONArray users = shown.getJSONArray("users");
        // Adds each listed member's nickName and gender to the entries activity() built.
        for (Object u : users) {
            JSONObject user = s.find("user", "userId", ((JSONObject) u).getString("userId"));
            ((JSONObject) u).put("nickName", user.getString("nickName"));
            ((JSONObject) u).put("gender", user.getIntValue("gender"));
        }
        // userCount counts members with a user record, while peopleNum counts every id in
        // partnerUserIds, so the two differ when a member's record is absent.
        shown.put("userCount", users.size());
        // joined means listed in partnerUserIds; a host who is not listed counts as not joined.
        boolean joined = p.getJSONArray("partnerUserIds").contains(me.getString("userId"));
        shown.put("joinPartner", joined);
        shown.put("createUser", me.getString("userId").equals(p.getString("createUserId")));
        // The join button is hidden from members and on cancelled activities.
        shown.put("showJoinButton", !joined && !p.getBooleanValue("canceled"));
        shown.put("status", p.getBooleanValue("canceled") ? 2 : p.getIntValue("status"));
        // createUserId is sent as an int here though createUser above compares it as a string.
        shown.put("createUserId", p.getIntValue("createUserId"));
        // the "more" button: its sheet offers the host cancelling and a member quitting
        shown.put("showPoint", (joined || shown.getBooleanValue("createUser")) && !p.getBooleanValue("canceled"));
        return shown;
    }


    /**
     * Sorts a copy so the stored list keeps its insertion order.
     */
    private static List<JSONObject> newestFirst(List<JSONObject> moments) {
        List<JSONObject> sorted = new ArrayList<>(moments);
        sorted.sort((a, b) -> Long.compare(b.getLongValue("momentId"), a.getLongValue("momentId")));
        return sorted;
    }

    /**
     * Returns the user's own follows array, first storing an empty one on the record when it is
     * absent, so callers' adds and removes change the stored user.
     */
    static JSONArray follows(JSONObject user) {
        JSONArray follows = user.getJSONArray("follows");
        if (follows == null) {
            follows = new JSONArray();
            user.put("follows", follows);
        }
        return follows;
    }

    /**
     * Throws ApiError 404 instead of returning null for an unknown user.
     */
    private static JSONObject userOf(StandInServer s, String userId) {
        JSONObject user = s.find("user", "userId", userId);
        if (user == null) {
            throw new StandInServer.ApiError(404, "用户不存在");
        }
        return user;
    }

    /**
     * Scans moments for one whose momentId string equals the request's; an unknown or missing
     * momentId throws ApiError 404.
     */
    private static JSONObject momentOf(StandInServer s, StandInServer.Request r) {
        for (JSONObject m : s.records("moment")) {
            if (m.getString("momentId").equals(r.param("momentId"))) {
                return m;
            }
        }
        throw new StandInServer.ApiError(404, "动态不存在");
    }

    /**
     * Counts every comment on the moment, replies included.
     */
    private static int commentCount(StandInServer s, JSONObject m) {
        int n = 0;
        for (JSONObject c : s.records("comment")) {
            if (c.getString("momentId").equals(m.getString("momentId"))) {
                n++;
            }
        }
        return n;
    }

    /** A moment as the user sees it, with its author's name, avatar and gender. */
    private static JSONObject moment(StandInServer s, JSONObject me, JSONObject m) {
        // userOf throws 404 when the author has no user record.
        JSONObject author = userOf(s, m.getString("userId"));
        JSONObject shown = new JSONObject();
        for (String field : new String[]{"momentId", "userId", "content", "location", "createTime", "contentUrlList"}) {
            shown.put(field, m.get(field));
        }
        shown.put("nickName", author.getString("nickName"));
        shown.put("avatar", author.getString("avatar"));
        shown.put("gender", author.getIntValue("gender"));
        JSONArray likes = m.getJSONArray("likes");
        shown.put("liked", likes.contains(me.getString("userId")));
        shown.put("likeCount", likes.size());
        shown.put("commentCount", commentCount(s, m));
        // follows(me) may store an empty follows array on the viewer's record.
        shown.put("followed", follows(me).contains(m.getString("userId")));
        JSONArray pictures = new JSONArray();
        // picList keeps only entries whose fileType is 1, as their fileUrl strings; each
        // contentUrlList entry is read as a JSON object.
        for (Object u : m.getJSONArray("contentUrlList")) {
            if (((JSONObject) u).getIntValue("fileType") == 1) {
                pictures.add(((JSONObject) u).getString("fileUrl"));
            }
        }
        shown.put("picList", pictures);
        return shown;
    }

    /** A moment as a page of the video pager. */
    private static JSONObject feedItem(StandInServer s, JSONObject me, JSONObject m) {
        // Reuses moment() for the author's name and avatar and the viewer's like and follow flags.
        JSONObject shown = moment(s, me, m);
        JSONObject item = new JSONObject();
        item.put("indexId", m.getString("momentId"));
        item.put("type", 2);
        // userId is sent as an int in the pager, though stored as a string.
        item.put("userId", m.getIntValue("userId"));
        item.put("avatar", shown.getString("avatar"));
        item.put("title", shown.getString("nickName"));
        item.put("content", m.getString("content"));
        item.put("location", m.getString("location"));
        item.put("followed", shown.getBooleanValue("followed"));
        item.put("liked", shown.getBooleanValue("liked"));
        item.put("likeNum", shown.getIntValue("likeCount"));
        item.put("commentNum", shown.getIntValue("commentCount"));
        JSONArray urls = new JSONArray();
        for (Object u : m.getJSONArray("contentUrlList")) {
            // momentUrls takes every entry's fileUrl whatever its fileType.
            urls.add(((JSONObject) u).getString("fileUrl"));
        }
        item.put("momentUrls", urls);
        JSONObject moment = new JSONObject();
        moment.put("momentId", m.getString("momentId"));
        moment.put("momentUrls", urls);
        // 1 pictures, 2 a video, 3 text on a colour card
        boolean video = !urls.isEmpty() && urls.getString(0).endsWith("mp4");
        // Only the first URL decides: an empty list gives 3, a first URL ending in mp4 gives 2,
        // any other gives 1, so a picture followed by a video gives 1.
        moment.put("contentType", urls.isEmpty() ? 3 : video ? 2 : 1);
        // A moment without bgColor shows on white.
        moment.put("bgColor", m.getString("bgColor") == null ? "#FFFFFF" : m.getString("bgColor"));
        moment.put("title", shown.getString("nickName"));
        moment.put("content", m.getString("content"));
        moment.put("liked", shown.getBooleanValue("liked"));
        moment.put("likeNum", shown.getIntValue("likeCount"));
        moment.put("commentNum", shown.getIntValue("commentCount"));
        item.put("moment", moment);
        return item;
    }

    /** An activity as the home list shows it: status, place, time and who signed up. */
    private static JSONObject activity(StandInServer s, JSONObject p) {
        // Starts from a clone of the record so every stored field goes out, then adds the display
        // names on top.
        JSONObject shown = p.clone();
        shown.put("activityId", p.getIntValue("id"));
        shown.put("status", p.getIntValue("status"));
        // the older list reads the same activity under these names
        shown.put("activitySubject", p.getString("title"));
        shown.put("startTimeStr", p.getString("startTime"));
        shown.put("location", p.getString("locationAddress"));
        // Cancelled activities show activityStatus 40, all others 10.
        shown.put("activityStatus", p.getBooleanValue("canceled") ? 40 : 10);
        JSONArray users = new JSONArray();
        JSONArray members = p.getJSONArray("partnerUserIds");
        // A missing member list counts as empty, and member ids without a user record are skipped.
        for (Object id : members == null ? new JSONArray() : members) {
            JSONObject user = s.find("user", "userId", id);
            if (user != null) {
                JSONObject u = new JSONObject();
                u.put("userId", user.getString("userId"));
                u.put("avatar", user.getString("avatar"));
                users.add(u);
            }
        }
        shown.put("users", users);
        // currentPeopleNum counts only members whose user record was found.
        shown.put("currentPeopleNum", users.size());
        // photos kept by this server are handed out as its own URLs
        JSONArray images = new JSONArray();
        JSONArray stored = p.getJSONArray("partnerImages");
        for (Object image : stored == null ? new JSONArray() : stored) {
            // Entries already starting with http are kept; any other gets s.ossEndpoint() and a
            // slash in front, so a stored name x.jpg becomes the endpoint followed by /x.jpg.
            images.add(String.valueOf(image).startsWith("http") ? image : s.ossEndpoint() + "/" + image);
        }
        shown.put("partnerImages", images);
        return shown;
    }

    /** A comment as the comment list shows it, with its writer's name and avatar. */
    private static JSONObject comment(StandInServer s, JSONObject m, JSONObject c, String idField) {
        // idField chooses the key the id goes under: commentId for top comments, replyCommentId
        // for replies.
        JSONObject writer = userOf(s, c.getString("userId"));
        JSONObject shown = new JSONObject();
        shown.put(idField, c.getString("commentId"));
        shown.put("commentUserId", c.getString("userId"));
        shown.put("nickName", writer.getString("nickName"));
        shown.put("avatar", writer.getString("avatar"));
        shown.put("gender", writer.getIntValue("gender"));
        // author is true when the commenter also wrote the moment.
        shown.put("author", c.getString("userId").equals(m.getString("userId")));
        shown.put("createTime", c.getString("createTime"));
        shown.put("content", c.getString("content"));
        return shown;
    }
}

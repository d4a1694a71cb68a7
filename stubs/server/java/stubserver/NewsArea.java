package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.utils.CryptoUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in server endpoints of the home screen: platform notice and public-account news; see StubServer.
 * Its data, stubs/server/seed-news.json, holds the account token the news requests must carry, each
 * platform's notice text and the published articles (newest first), whose pages it also serves.
 */
class NewsArea implements StubServer.Area {
    private static final String SEED = "stubs/server/seed-news.json";

    private final StubServer server;
    private final JSONObject seed;

    NewsArea(StubServer server) {
        this.server = server;
        try {
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String answer(StubServer.Request request, String platformCode, String endpoint) {
        if (platformCode != null && endpoint.equals("web/http/config.do") && request.query.startsWith("getNotice")) {
            return notice(platformCode);
        }
        if (platformCode == null && endpoint.equals("/outer/findFreePublishRecords")) {
            return publishRecords(request.param("token"), request.param("offset"), request.param("count"));
        }
        if (platformCode == null && endpoint.startsWith("/outer/article/")) {
            return article(endpoint.substring("/outer/article/".length()));
        }
        return null;
    }

    /** The platform's notice as CryptoUtils text; a platform with none gets empty text. */
    private String notice(String platformCode) {
        String text = seed.getJSONObject("notices").getString(platformCode);
        return CryptoUtils.encrypt(text == null ? "" : text);
    }

    /** Articles offset … offset+count-1, newest first, as the public account's publish list. */
    private String publishRecords(String token, String offset, String count) {
        JSONObject answer = new JSONObject();
        if (token == null || !token.equals(seed.getString("token"))) {
            answer.put("success", false);
            answer.put("msg", "token无效");
            return answer.toJSONString();
        }
        if (offset == null || count == null || !offset.matches("\\d+") || !count.matches("\\d+")) {
            answer.put("success", false);
            answer.put("msg", "offset、count参数错误");
            return answer.toJSONString();
        }
        JSONArray news = JSON.parseArray(seed.getJSONArray("news").toJSONString().replace("{server}", server.url()));
        int from = Math.min(Integer.parseInt(offset), news.size());
        int to = Math.min(from + Integer.parseInt(count), news.size());
        JSONObject data = new JSONObject();
        data.put("totalCount", news.size());
        data.put("itemCount", to - from);
        data.put("items", new JSONArray(news.subList(from, to)));
        answer.put("success", true);
        answer.put("msg", "");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** The page of news item {index} of article {articleId}, at the url the publish list gives it. */
    private String article(String articleAndIndex) {
        String[] parts = articleAndIndex.split("/");
        for (Object item : seed.getJSONArray("news")) {
            JSONObject article = (JSONObject) item;
            JSONArray newsItems = article.getJSONObject("content").getJSONArray("newsItem");
            if (parts.length == 2 && article.getString("articleId").equals(parts[0]) && parts[1].matches("\\d+")
                    && Integer.parseInt(parts[1]) < newsItems.size()) {
                JSONObject newsItem = newsItems.getJSONObject(Integer.parseInt(parts[1]));
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + newsItem.getString("title")
                        + "</title></head><body><h2>" + newsItem.getString("title") + "</h2>"
                        + newsItem.getString("content") + "</body></html>";
            }
        }
        return null;
    }
}

/*
 * Holds one story's media link and whether it is a video, and turns one bucket's JSON answer into
 * a flat list. Each attachment of each edge gives one entry, in document order.
 */
package models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One Facebook story: the link of its video or photo. */
public final class FbStory {
    public final String url;
    public final boolean isVideo;

    public FbStory(String url, boolean isVideo) {
        this.url = url;
        this.isVideo = isVideo;
    }

    /**
     * The stories of one bucket answer, data.node.unified_stories.edges[].node.attachments[].media:
     * a "Video" gives its playable_url, anything else its image.uri.
     */
    public static ArrayList<FbStory> parseBulk(String json) throws JSONException {
        // A missing key anywhere on this path throws JSONException, so a malformed answer gives no
        // list at all.
        JSONArray edges = new JSONObject(json).getJSONObject("data").getJSONObject("node")
                .getJSONObject("unified_stories").getJSONArray("edges");
        // Two edges with one and two attachments give three stories here.
        ArrayList<FbStory> stories = new ArrayList<>();
        for (int i = 0; i < edges.length(); i++) {
            JSONArray attachments = edges.getJSONObject(i).getJSONObject("node").getJSONArray("attachments");
            for (int j = 0; j < attachments.length(); j++) {
                JSONObject media = attachments.getJSONObject(j).getJSONObject("media");
                // A missing __typename does not throw; it fails the comparison, so that media is
                // read as an image.
                boolean video = "Video".equals(media.optString("__typename"));
                stories.add(new FbStory(video ? media.getString("playable_url")
                        : media.getJSONObject("image").getString("uri"), video));
            }
        }
        return stories;
    }
}

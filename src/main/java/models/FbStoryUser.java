/*
 * Holds the owner of one story bucket, and reads a JSON array of bucket edges into a list of such
 * owners in array order.
 */
package models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The owner of one Facebook story bucket; bucketId is what the bucket's stories are asked by. */
public final class FbStoryUser {
    public final String userId;
    public final String name;
    public final String bucketId;

    public FbStoryUser(String userId, String name, String bucketId) {
        this.userId = userId;
        this.name = name;
        this.bucketId = bucketId;
    }

    /** Reads unified_stories_buckets.edges[].node{id, story_bucket_owner{id, name}}. */
    public static ArrayList<FbStoryUser> parseList(JSONArray edges) throws JSONException {
        ArrayList<FbStoryUser> users = new ArrayList<>();
        for (int i = 0; i < edges.length(); i++) {
            JSONObject node = edges.getJSONObject(i).getJSONObject("node");
            JSONObject owner = node.getJSONObject("story_bucket_owner");
            // userId and name come from the owner object, but bucketId is the node's own id. Any
            // missing key throws JSONException and drops the whole list.
            users.add(new FbStoryUser(owner.getString("id"), owner.getString("name"), node.getString("id")));
        }
        return users;
    }
}

package models;

import java.util.ArrayList;

/** The Facebook users whose stories the logged-in user can see, without the user's own bucket. */
public final class FbUserData {
    public final ArrayList<FbStoryUser> users;

    public FbUserData(ArrayList<FbStoryUser> users) {
        this.users = users;
    }
}

// Stand-in for the Facebook SDK class com.facebook.Profile, used by this app under Robolectric; no network.
package com.facebook;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String name;

    /**
     * Only id and name, where the SDK's constructor also takes first, middle and last name and a
     * link.
     */
    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    /** Sets the current profile and tells the tracking ProfileTrackers (old, new). */
    public static void setCurrentProfile(Profile profile) {
        Profile old = currentProfile;
        currentProfile = profile;
        if (old != profile) {
            ProfileTracker.notifyTrackers(old, profile);
        }
    }
}

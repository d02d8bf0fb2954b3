/*
 * Maps a raw leaderboard collection code to its name: 0 gives PUBLIC, 1 gives SOCIAL, and any
 * other value throws IllegalArgumentException.
 */
package com.sollemex.api.internal;

public final class LeaderBoardParser {
    public static String toCollectionName(int rawCollection) {
        switch (rawCollection) {
            case 0:
                return "PUBLIC";
            case 1:
                return "SOCIAL";
            default:
                throw new IllegalArgumentException("Unknown leaderboard collection: " + rawCollection);
        }
    }
}

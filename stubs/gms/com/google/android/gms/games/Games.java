// Stand-in for the Play Games leaderboards: each board keeps the best score submitted through a
// connection.
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	public static final class Leaderboards {

		private static final Map<GoogleApiClient, Map<String, Long>> best = new WeakHashMap<GoogleApiClient, Map<String, Long>>();

		private static Map<String, Long> boards(GoogleApiClient client) {
			if (!best.containsKey(client))
				best.put(client, new HashMap<String, Long>());
			return best.get(client);
		}

		/**
		 * The score is kept only in memory and only when it is higher than the stored one. Play
		 * Games sends it to the service and ranks it by each board's own order.
		 */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long old = boards(client).get(leaderboardId);
			if (old == null || score > old)
				boards(client).put(leaderboardId, score);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
					.putExtra("leaderboardId", leaderboardId)
					.putExtra("score", boards(client).get(leaderboardId));
		}
	}
}

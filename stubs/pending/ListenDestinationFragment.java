// Temporary bridge, not a stand-in: Topic_ItemActivity reads ListenDestinationFragment.getTopic_url,
// and the real fragment (src/main/java/.../fragment/destination) stays excluded until the
// destination-tab issue makes it compile. Delete this file when that exclude line goes.
package com.jalvino.thailandtong.view.fragment.destination;

public class ListenDestinationFragment {
    public static String getTopic_url;
}

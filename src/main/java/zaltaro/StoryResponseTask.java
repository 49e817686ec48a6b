/*
 * Hands the value of a completed ApiResult to the first listener found on a ResponseListeners
 * holder, then calls finish on that holder. A JSON listener takes precedence over a string
 * listener, and the string listener over the generic ResponseListener. The generic listener is
 * cast to FbStoriesCallback, whose switchingField decides which model class the value is cast to
 * and which RecyclerView of its fragment gets a new adapter. On success, each callback branch
 * shows its list and hides the loading view. On an exception, it hides the list and the loading
 * view and shows the no-story message.
 */
package zaltaro;

import results.ApiResult;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.models.storymodels.InstaHIghlightModelClass;
import com.evtara.allinonevideodownloader.models.storymodels.InstaStoryModelClass;
import com.evtara.allinonevideodownloader.models.storymodels.ModelHighlightsUsrTray;
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstaItem;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;
import com.evtara.allinonevideodownloader.models.storymodels.ReelsHighlightsMedia;
import com.evtara.allinonevideodownloader.models.storymodels.ReelsMedia;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import org.json.JSONObject;

import selnedor.JsonResponseListener;
import selnedor.ResponseListener;
import selnedor.StringResponseListener;

import app.instagram.FbStoriesCallback;

import adapters.HighlightsUsersAdapter;
import adapters.StoryUsersAdapter;
import adapters.StoriesGridAdapter;

import binding.FragmentBinding;

import checks.NullChecks;

/* Delivers a finished request result to whichever listener is registered on the holder. */
public final class StoryResponseTask implements Runnable {
    /**
     * The holder's fields are read inside run, not in the constructor, so dispatch uses whichever
     * listeners are set on it when the task runs; finish is called on it at the end of run.
     */
    public final ResponseListeners listenerHolder;
    /**
     * Its value is cast to the type the chosen listener expects: JSONObject, String, or one of
     * four story model classes picked by switchingField.
     */
    public final ApiResult apiResult;

    /**
     * Only stores both references, without checking either for null; nothing is dispatched until
     * run is called.
     */
    public StoryResponseTask(ResponseListeners listenerHolder, ApiResult apiResult) {
        this.listenerHolder = listenerHolder;
        this.apiResult = apiResult;
    }

    /**
     * Does the whole dispatch synchronously on the calling thread; the callback branches change
     * fragment views, which Android allows only on the thread that created those views.
     */
    @Override
    public void run() {
        ResponseListeners responseListeners = this.listenerHolder;
        JsonResponseListener jsonResponseListener = responseListeners.jsonListener;
        ApiResult apiResult = this.apiResult;
        // Precedence is fixed: a non-null JSON listener receives the result even if the other two
        // are also set, and the value is cast to JSONObject with no type check, so a non-null
        // value of another type throws ClassCastException.
        if (jsonResponseListener != null) {
            jsonResponseListener.onJsonResponse((JSONObject) apiResult.value);
        } else {
            // Reached only when no JSON listener is set; the value must then be a String or null.
            StringResponseListener stringResponseListener = responseListeners.stringListener;
            if (stringResponseListener != null) {
                stringResponseListener.onStringResponse((String) apiResult.value);
            } else {
                // Reached only when neither typed listener is set; if this one is null too,
                // nothing is delivered and control goes straight to finish.
                ResponseListener responseListener = responseListeners.responseListener;
                if (responseListener != null) {
                    Object obj = apiResult.value;
                    // ResponseListener declares no methods, so this path depends on the listener
                    // really being an FbStoriesCallback; any other implementation fails this cast
                    // and leaves run before finish.
                    FbStoriesCallback fbStoriesCallback = (FbStoriesCallback) responseListener;
                    // switchingField picks both the expected type of obj and the views to fill. 0 is the
                    // highlight tray, 1 is one user's stories, 2 is one highlight's items, and any
                    // other value is the story tray.
                    int i = fbStoriesCallback.switchingField;
                    // All four branches store adapters in this fragment's fields and change views
                    // through its binding and host activity.
                    InstaFbStatusFragment instaFbStatusFragment = fbStoriesCallback.fragment;
                    switch (i) {
                        case 0:
                            // The cast and the parameter check sit outside the try, so a value of
                            // the wrong type is not handled by the catch below.
                            InstaHIghlightModelClass response = (InstaHIghlightModelClass) obj;
                            NullChecks.checkParameterNotNull(response, "response");
                            try {
                                // binding is read again from the fragment and checked before every
                                // use, rather than being held in one local.
                                FragmentBinding fragmentBinding = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding);
                                // Visibility 0 is View.VISIBLE and 8 is View.GONE; the row is
                                // shown before anything can fail, and the catch hides it again, so
                                // a failed load ends with the row hidden.
                                fragmentBinding.highlightUsersRecycler.setVisibility(0);
                                FragmentBinding fragmentBinding2 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding2);
                                fragmentBinding2.loadingView.setVisibility(8);
                                FragmentActivity myselectedActivity = instaFbStatusFragment.myselectedActivity;
                                NullChecks.checkNotNull(myselectedActivity);
                                ArrayList<ModelHighlightsUsrTray> highlightsTray = response.getHighlightsTray();
                                // Stored in a fragment field, replacing any adapter left there by
                                // an earlier result.
                                instaFbStatusFragment.highlightsUsersListAdapter = new HighlightsUsersAdapter(myselectedActivity, highlightsTray, instaFbStatusFragment);
                                FragmentActivity myselectedActivity2 = instaFbStatusFragment.myselectedActivity;
                                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps
                                // normal item order, giving a single horizontally scrolling row.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(myselectedActivity2, 0, false);
                                FragmentBinding fragmentBinding3 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding3);
                                fragmentBinding3.highlightUsersRecycler.setLayoutManager(linearLayoutManager);
                                FragmentBinding fragmentBinding4 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding4);
                                // The adapter is attached after the layout manager is set;
                                // notifyDataSetChanged then asks the list to rebind every row.
                                fragmentBinding4.highlightUsersRecycler.setAdapter(instaFbStatusFragment.highlightsUsersListAdapter);
                                RecyclerView.Adapter adapter = instaFbStatusFragment.highlightsUsersListAdapter;
                                NullChecks.checkNotNull(adapter);
                                adapter.notifyDataSetChanged();
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                // getMessage can return null, in which case the text null is
                                // printed after the prefix.
                                System.out.println((Object) ("response1122334455_storyERROR: getAllHighlights " + e.getMessage()));
                                FragmentBinding fragmentBinding5 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding5);
                                fragmentBinding5.loadingView.setVisibility(8);
                                fragmentBinding5.highlightUsersRecycler.setVisibility(8);
                                utils.Messenger.show(instaFbStatusFragment.myselectedActivity, instaFbStatusFragment.getString(R.string.nostoryfound));
                                break;
                            }
                        // The try and the catch of every case both end in break, so no case falls
                        // through into the next one.
                        case 1:
                            // Only the first element of the reels media array is read below.
                            ReelsMedia response3 = (ReelsMedia) obj;
                            NullChecks.checkParameterNotNull(response3, "response");
                            try {
                                FragmentBinding fragmentBinding14 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding14);
                                // Both the users row and, further down, the stories grid are
                                // shown; the catch hides only the grid and the loading view, so
                                // this row stays visible after a failure.
                                fragmentBinding14.storyUsersRecycler.setVisibility(0);
                                FragmentBinding fragmentBinding15 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding15);
                                fragmentBinding15.loadingView.setVisibility(8);
                                // The status is printed before the array is indexed, so it still
                                // appears in the log when the access below fails.
                                System.out.println((Object) ("response1122334455_fulldetails:   " + response3.getStatus()));
                                // An empty reels media array throws ArrayIndexOutOfBoundsException
                                // here and goes to the catch. An empty items list only shows the
                                // message, and the code still builds a grid; for example, zero
                                // items gives the message plus a visible, empty grid.
                                if (response3.getReelsMedia()[0].getItems().size() == 0) {
                                    FragmentActivity myselectedActivity7 = instaFbStatusFragment.myselectedActivity;
                                    NullChecks.checkNotNull(myselectedActivity7);
                                    utils.Messenger.show(myselectedActivity7, instaFbStatusFragment.getString(R.string.nostoryfound));
                                }
                                FragmentActivity myselectedActivity8 = instaFbStatusFragment.myselectedActivity;
                                NullChecks.checkNotNull(myselectedActivity8);
                                ArrayList<ModelInstaItem> items2 = response3.getReelsMedia()[0].getItems();
                                // Replaces the fragment's previous stories adapter with one built
                                // over the first reel's items.
                                instaFbStatusFragment.listAllStoriesOfUserAdapter = new StoriesGridAdapter(myselectedActivity8, items2);
                                FragmentBinding fragmentBinding16 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding16);
                                fragmentBinding16.storiesRecycler.setVisibility(0);
                                FragmentActivity myselectedActivity9 = instaFbStatusFragment.myselectedActivity;
                                // Three columns: with 7 items the grid shows rows of 3, 3 and 1.
                                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(myselectedActivity9, 3);
                                FragmentBinding fragmentBinding17 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding17);
                                fragmentBinding17.storiesRecycler.setLayoutManager(gridLayoutManager2);
                                FragmentBinding fragmentBinding18 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding18);
                                // Nested scrolling lets the grid share scroll gestures with an
                                // enclosing scrolling parent.
                                fragmentBinding18.storiesRecycler.setNestedScrollingEnabled(true);
                                FragmentBinding fragmentBinding19 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding19);
                                fragmentBinding19.storiesRecycler.setAdapter(instaFbStatusFragment.listAllStoriesOfUserAdapter);
                                RecyclerView.Adapter adapter3 = instaFbStatusFragment.listAllStoriesOfUserAdapter;
                                NullChecks.checkNotNull(adapter3);
                                adapter3.notifyDataSetChanged();
                                break;
                            } catch (Exception e3) {
                                FragmentBinding fragmentBinding20 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding20);
                                fragmentBinding20.storiesRecycler.setVisibility(8);
                                e3.printStackTrace();
                                FragmentBinding fragmentBinding21 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding21);
                                fragmentBinding21.loadingView.setVisibility(8);
                                FragmentActivity myselectedActivity10 = instaFbStatusFragment.myselectedActivity;
                                NullChecks.checkNotNull(myselectedActivity10);
                                // Same string as the empty-items message above, so the user sees
                                // identical text for an empty reel and for a failed load.
                                utils.Messenger.show(myselectedActivity10, instaFbStatusFragment.getString(R.string.nostoryfound));
                                break;
                            }
                        case 2:
                            // Follows the user stories branch step for step, but fills the
                            // highlights grid and its own adapter field.
                            ReelsHighlightsMedia response2 = (ReelsHighlightsMedia) obj;
                            NullChecks.checkParameterNotNull(response2, "response");
                            try {
                                FragmentBinding fragmentBinding6 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding6);
                                // Shows highlightUsersRecycler, the row case 0 fills, rather than
                                // the story users row; the catch hides only highlightsRecycler, so
                                // this row stays visible after a failure.
                                fragmentBinding6.highlightUsersRecycler.setVisibility(0);
                                FragmentBinding fragmentBinding7 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding7);
                                fragmentBinding7.loadingView.setVisibility(8);
                                System.out.println((Object) ("response1122334455_fulldetails_highlightsmm:   " + response2.getStatus()));
                                // As in the user stories branch, an empty array goes to the catch,
                                // while an empty items list shows the message and leaves an empty
                                // grid.
                                if (response2.getReelsMedia()[0].getItems().size() == 0) {
                                    FragmentActivity myselectedActivity3 = instaFbStatusFragment.myselectedActivity;
                                    NullChecks.checkNotNull(myselectedActivity3);
                                    utils.Messenger.show(myselectedActivity3, instaFbStatusFragment.getString(R.string.nostoryfound));
                                }
                                FragmentActivity myselectedActivity4 = instaFbStatusFragment.myselectedActivity;
                                NullChecks.checkNotNull(myselectedActivity4);
                                ArrayList<ModelInstaItem> items = response2.getReelsMedia()[0].getItems();
                                // Kept in listAllHighlightsOfUserAdapter, separate from the
                                // stories grid adapter, so a highlight result does not replace the
                                // adapter set for stories.
                                instaFbStatusFragment.listAllHighlightsOfUserAdapter = new StoriesGridAdapter(myselectedActivity4, items);
                                FragmentBinding fragmentBinding8 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding8);
                                fragmentBinding8.highlightsRecycler.setVisibility(0);
                                FragmentActivity myselectedActivity5 = instaFbStatusFragment.myselectedActivity;
                                // Three columns, the same as the stories grid.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(myselectedActivity5, 3);
                                FragmentBinding fragmentBinding9 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding9);
                                fragmentBinding9.highlightsRecycler.setLayoutManager(gridLayoutManager);
                                FragmentBinding fragmentBinding10 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding10);
                                fragmentBinding10.highlightsRecycler.setNestedScrollingEnabled(true);
                                FragmentBinding fragmentBinding11 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding11);
                                fragmentBinding11.highlightsRecycler.setAdapter(instaFbStatusFragment.listAllHighlightsOfUserAdapter);
                                RecyclerView.Adapter adapter2 = instaFbStatusFragment.listAllHighlightsOfUserAdapter;
                                NullChecks.checkNotNull(adapter2);
                                adapter2.notifyDataSetChanged();
                                break;
                            } catch (Exception e2) {
                                FragmentBinding fragmentBinding12 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding12);
                                fragmentBinding12.highlightsRecycler.setVisibility(8);
                                e2.printStackTrace();
                                FragmentBinding fragmentBinding13 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding13);
                                fragmentBinding13.loadingView.setVisibility(8);
                                FragmentActivity myselectedActivity6 = instaFbStatusFragment.myselectedActivity;
                                NullChecks.checkNotNull(myselectedActivity6);
                                utils.Messenger.show(myselectedActivity6, instaFbStatusFragment.getString(R.string.nostoryfound));
                                break;
                            }
                        default:
                            // With switchingField 3 or -1 alike, the value must be an
                            // InstaStoryModelClass; any other type fails this cast outside the
                            // try.
                            InstaStoryModelClass response4 = (InstaStoryModelClass) obj;
                            NullChecks.checkParameterNotNull(response4, "response");
                            try {
                                // The tray is printed before any view changes, so it reaches the
                                // log even when filling the views fails later.
                                System.out.println((Object) ("response1122334455_story:  " + response4.getTray()));
                                FragmentBinding fragmentBinding22 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding22);
                                fragmentBinding22.storyUsersRecycler.setVisibility(0);
                                FragmentBinding fragmentBinding23 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding23);
                                fragmentBinding23.loadingView.setVisibility(8);
                                FragmentActivity myselectedActivity11 = instaFbStatusFragment.myselectedActivity;
                                NullChecks.checkNotNull(myselectedActivity11);
                                ArrayList<ModelUsrTray> tray = response4.getTray();
                                // Like the highlight tray branch, this adapter receives both the
                                // activity and the fragment, and replaces any earlier story users
                                // adapter.
                                instaFbStatusFragment.storyUsersListAdapter = new StoryUsersAdapter(myselectedActivity11, tray, instaFbStatusFragment);
                                FragmentActivity myselectedActivity12 = instaFbStatusFragment.myselectedActivity;
                                // A single horizontal row, the same layout as the highlight tray.
                                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(myselectedActivity12, 0, false);
                                FragmentBinding fragmentBinding24 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding24);
                                fragmentBinding24.storyUsersRecycler.setLayoutManager(linearLayoutManager2);
                                FragmentBinding fragmentBinding25 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding25);
                                fragmentBinding25.storyUsersRecycler.setAdapter(instaFbStatusFragment.storyUsersListAdapter);
                                RecyclerView.Adapter adapter4 = instaFbStatusFragment.storyUsersListAdapter;
                                NullChecks.checkNotNull(adapter4);
                                adapter4.notifyDataSetChanged();
                                break;
                            } catch (Exception e4) {
                                e4.printStackTrace();
                                System.out.println((Object) ("response1122334455_storyERROR getallStories:  " + e4.getMessage()));
                                FragmentBinding fragmentBinding26 = instaFbStatusFragment.binding;
                                NullChecks.checkNotNull(fragmentBinding26);
                                fragmentBinding26.loadingView.setVisibility(8);
                                // Hides the row made visible at the start of the try, along with
                                // the loading view.
                                fragmentBinding26.storyUsersRecycler.setVisibility(8);
                                utils.Messenger.show(instaFbStatusFragment.myselectedActivity, instaFbStatusFragment.getString(R.string.nostoryfound));
                                break;
                            }
                    }
                }
            }
        }
        // Runs after every branch that completes normally, including when no listener is set; an
        // exception thrown outside a try, or one thrown by a listener, skips it.
        responseListeners.finish();
    }
}

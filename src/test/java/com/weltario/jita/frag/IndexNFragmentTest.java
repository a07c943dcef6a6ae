/*
 * Opens MainActivity on its home tab and checks today's ranking: the first three users fill the
 * podium and the rest fill the list. Each test first sets ranking data with seed, may sign in and
 * send likes with signIn and call, and then opens the screen. Answers arrive off the main thread,
 * so the tests wait for visible results with waitFor. Clicks idle the main looper so handlers,
 * dialogs and toasts have run before they are checked. Likes are checked twice: on screen, and in
 * the ranking text that call returns.
 */
package com.weltario.jita.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikolaj.guitartuner.GTActivity;
import com.weltario.jita.AppTest;
import com.weltario.jita.R;
import com.weltario.jita.act.MainActivity;
import com.weltario.jita.act.play.PlayRankingActivity;
import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.common.UserDataCacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home tab of MainActivity: today's ranking (podium and list), likes, pull to refresh, the
 * "more" link and the tuner and WeChat shortcuts, against the server stand-in.
 */
public class IndexNFragmentTest extends AppTest {
    /**
     * Five users with gongde 12345, 400, 300, 200 and 100, so they rank in the order given. The
     * first shows 12345 as 1.2万.
     */
    private static final String FIVE = "[" + user(1, "静心", 12345, null) + "," + user(2, "乙", 400, null) + ","
            + user(3, "丙", 300, null) + "," + user(4, "丁", 200, null) + "," + user(5, "戊", 100, null) + "]";
    /**
     * Page 1 of 10 rows. Tests search its answer for "likeCount" and "rank" pairs to see which
     * user a like reached.
     */
    private static final String LIST = "api/ranking/list?pageNum=1&pageSize=10&location=country&type=1";
    private MainActivity main;

    @Test
    public void signedOutShowsPodiumAndListAndRefreshesToEmpty() {
        seed(FIVE);
        // A like from user 1 before opening, so the second podium slot shows 1.
        call("POST", "api/ranking/like?targetId=2", "token-1", null);
        View root = open();
        assertEquals("静心 1.2万 0", texts(root, R.id.frag_index_n_one_tvName, R.id.frag_index_n_one_tvStep, R.id.frag_index_n_one_tvLikeNumber));
        assertEquals("乙 400 1", texts(root, R.id.frag_index_n_two_tvName, R.id.frag_index_n_two_tvStep, R.id.frag_index_n_two_tvLikeNumber));
        assertEquals("丙 300 0", texts(root, R.id.frag_index_n_three_tvName, R.id.frag_index_n_three_tvStep, R.id.frag_index_n_three_tvLikeNumber));
        // Five users give three podium slots and two list rows, ranked 4 and 5.
        assertEquals(2, rv().getAdapter().getItemCount());
        assertEquals("4 丁 200 0", texts(row(0), R.id.item_ranking_tv_rank, R.id.item_ranking_tv_name, R.id.item_ranking_tv_gongde, R.id.item_ranking_tv_like));
        assertEquals("5 戊 100 0", texts(row(1), R.id.item_ranking_tv_rank, R.id.item_ranking_tv_name, R.id.item_ranking_tv_gongde, R.id.item_ranking_tv_like));

        // Once the ranking is empty, a refresh shows the empty view, hides each podium slot as
        // INVISIBLE rather than GONE, and stops the spinner.
        seed("[]");
        pull();
        waitFor(() -> root.findViewById(R.id.frag_index_n_tvNo).getVisibility() == View.VISIBLE);
        for (int id : new int[] {R.id.frag_index_n_one_fl, R.id.frag_index_n_two_fl, R.id.frag_index_n_three_fl}) {
            assertEquals(View.INVISIBLE, root.findViewById(id).getVisibility());
        }
        assertFalse(((SwipeRefreshLayout) root).isRefreshing());
    }

    @Test
    public void signedOutLikeSignsInAsGuestAndNextLikeCounts() {
        seed(FIVE);
        open();
        // Signed out, the tap only toasts and starts no request. A guest sign-in follows, so the
        // test waits for isLogin.
        click(row(0).findViewById(R.id.item_ranking_ll_like));
        assertEquals("请先登录", lastToast());
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: no like request started
        waitFor(UserDataCacheManager.getInstance()::isLogin);
        UserInfo guest = UserDataCacheManager.getInstance().getUserInfo();
        assertEquals("游客6", guest.nickName);
        // The guest's token is accepted by another endpoint, which answers with code 0.
        assertTrue(call("GET", "api/gongde/info", guest.token, null).startsWith("{\"code\":0"));

        // Now signed in, the same tap counts: the rank-4 user ends with one like.
        click(row(0).findViewById(R.id.item_ranking_ll_like));
        waitFor(() -> "1".equals(texts(row(0), R.id.item_ranking_tv_like)));
        assertTrue(call("GET", LIST, null, null).contains("\"likeCount\":1,\"rank\":4"));
    }

    @Test
    public void signedInShowsTodaysLikesAsLiked() {
        seed(FIVE);
        // Signed in as user 5, with likes on users 2 and 4. Slot two and row 0 (rank 4) show the
        // selected icon; slot one and row 1 show the default.
        signIn(5, "戊");
        call("POST", "api/ranking/like?targetId=2", "token-5", null);
        call("POST", "api/ranking/like?targetId=4", "token-5", null);
        View root = open();
        assertEquals(R.mipmap.icon_like_default_one, icon(root, R.id.frag_index_n_one_ivLike));
        assertEquals(R.mipmap.icon_like_select_two, icon(root, R.id.frag_index_n_two_ivLike));
        assertEquals(R.mipmap.icon_like_select_one, icon(row(0), R.id.item_ranking_iv_like));
        assertEquals(R.mipmap.icon_like_default_one, icon(row(1), R.id.item_ranking_iv_like));
    }

    @Test
    public void likesCountOnServerAndFailuresShowServerMessage() {
        seed(FIVE);
        signIn(5, "戊");
        View root = open();
        click(root.findViewById(R.id.frag_index_n_one_llLike));
        waitFor(() -> "1".equals(texts(root, R.id.frag_index_n_one_tvLikeNumber)));
        assertEquals(R.mipmap.icon_like_select_one, icon(root, R.id.frag_index_n_one_ivLike));
        click(row(0).findViewById(R.id.item_ranking_ll_like));
        waitFor(() -> "1".equals(texts(row(0), R.id.item_ranking_tv_like)));
        assertEquals(R.mipmap.icon_like_select_one, icon(row(0), R.id.item_ranking_iv_like));
        String ranking = call("GET", LIST, null, null);
        // The ranking text is the failure message, so a failed check prints it.
        assertTrue(ranking, ranking.contains("\"likeCount\":1,\"rank\":1") && ranking.contains("\"likeCount\":1,\"rank\":4"));

        // Without user 2 in the data, liking the second slot fails. The server's message is
        // toasted and the count stays 0.
        seed("[" + user(1, "静心", 12345, null) + "," + user(5, "戊", 100, null) + "]");
        click(root.findViewById(R.id.frag_index_n_two_llLike));
        waitFor(() -> "用户不存在".equals(lastToast()));
        assertEquals("0", texts(root, R.id.frag_index_n_two_tvLikeNumber));
    }

    @Test
    public void aPodiumLikeAnsweredAfterARefreshEmptiedItsSlotShowsNoError() {
        seed(FIVE);
        View root = open();
        // Only users 3 and 5 remain, so after the refresh user 3 is first and the third slot is
        // empty.
        seed("[" + user(3, "丙", 300, null) + "," + user(5, "戊", 100, null) + "]");
        pull();
        // the refresh's answer waits on the main looper until the like below is sent
        long end = System.currentTimeMillis() + 10000;
        // Waits, without idling, until the refresh answer is queued on the main looper, checking
        // every 20 ms for up to 10 s. The answer stays pending until the click below idles.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(20);
        }
        // click() idles the looper, so the queued refresh answer empties slot three before the
        // like's answer comes back.
        signIn(5, "戊");
        click(root.findViewById(R.id.frag_index_n_three_llLike));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.frag_index_n_three_fl).getVisibility());
        // The loading dialog closing marks that the like's answer has been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(lastToast());
        // The like still reached user 3, who is now ranked 1.
        assertTrue(call("GET", LIST, null, null).contains("\"likeCount\":1,\"rank\":1"));
    }

    @Test
    public void moreOpensTheFullRanking() {
        seed(FIVE);
        click(open().findViewById(R.id.frag_index_n_ll_todayRankingMore));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayRankingActivity.class.getName(), next.getComponent().getClassName());
        PlayRankingActivity ranking = Robolectric.buildActivity(PlayRankingActivity.class, next).setup().get();
        RecyclerView list = ranking.findViewById(R.id.act_list_rv);
        // Waits for all five rows, then idles so they are laid out before children are read.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 静心 1.2万", texts(list.getChildAt(0), R.id.item_ranking_tv_rank, R.id.item_ranking_tv_name, R.id.item_ranking_tv_gongde));
        assertEquals("5 戊 100", texts(list.getChildAt(4), R.id.item_ranking_tv_rank, R.id.item_ranking_tv_name, R.id.item_ranking_tv_gongde));
    }

    @Test
    public void tunerNeedsMicrophoneAndWeChatShortcutNeedsWeChat() {
        seed(FIVE);
        View root = open();
        click(root.findViewById(R.id.frag_index_n_tuning));
        // Without the microphone the reason dialog shows in the window and no activity starts.
        assertEquals("该功能将需要授权麦克风权限，开启麦克风权限，是为了录制音频进行调音，确定授权使用？",
                texts(main.getWindow().getDecorView(), R.id.dialog_tips_msg));
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(root.findViewById(R.id.frag_index_n_tuning));
        assertEquals(GTActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(root.findViewById(R.id.frag_index_music));
        assertEquals("请先安装微信客户端！", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Starts MainActivity on the home tab and waits for the ranking; returns the tab's view. */
    private View open() {
        // setup() runs through resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.findViewById(R.id.frag_index_n_srl_view);
        // The first podium name appearing means the ranking answer has been applied.
        waitFor(() -> "静心".equals(texts(root, R.id.frag_index_n_one_tvName)));
        return root;
    }

    /**
     * A user's pull (down, drag 600 px, up) starts the spinner. SwipeRefreshLayout calls its listener
     * from the spinner's View.onAnimationEnd, which Robolectric's animation runner never calls, so the
     * registered listener is then called as that end would.
     */
    private void pull() {
        SwipeRefreshLayout srl = main.findViewById(R.id.frag_index_n_srl_view);
        float x = srl.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Starts at y 20, then eleven moves from 70 to 620 in steps of 50, each stamped later than
        // the last, before the up at 620.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 70; y <= 620; y += 50) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 620, 0));
        assertTrue(srl.isRefreshing());
        // Idling runs the spinner's queued steps before the listener is called directly.
        shadowOf(Looper.getMainLooper()).idle();
        // mListener is SwipeRefreshLayout's private field name; if the library renames it, this
        // lookup fails.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView rv() {
        return main.findViewById(R.id.frag_index_n_rv_todayRanking);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, so this works
        // only for bound rows.
        return rv().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String texts(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // Joins the texts with single spaces, giving for example "4 丁 200 0". A missing id or
            // a view that is not a TextView throws.
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) root.findViewById(id)).getText());
        }
        return sb.toString();
    }

    private static int icon(View root, int id) {
        // Resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}

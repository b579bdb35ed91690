/*
 * Tests for two screens reached from SetUpActivity: the feedback form with its picture grid, and
 * the about page with its two terms pages. The feedback test checks what the stub server stored
 * through Store.list. The terms tests read the HTML handed to the WebView through its Robolectric
 * shadow. Only the feedback tests log in; the about page is built without an account.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import static com.evteto.changmao.chebangyang.module.person.PersonSteps.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.GridView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.aboutus.AboutUsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * From the settings screen: feedback with pictures, and the about page with its
 * terms.
 */
public class SettingsJobsTest extends AppTestCase {

    /**
     * Logs in before building SetUpActivity, then opens feedback through its button.
     */
    private static AddFeedbackActivityActivity openFeedback() {
        logIn();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(setUp, R.id.add_feedback_txt);
        return next(setUp, AddFeedbackActivityActivity.class);
    }

    /**
     * A cell counts as showing a picture when its built view contains item_feed_img.
     */
    private static boolean showsPicture(GridView grid, int cell) {
        return grid.getAdapter().getView(cell, null, grid).findViewById(R.id.item_feed_img) != null;
    }

    @Test
    public void feedbackWithThreePicturesIsSent() throws Exception {
        // Granted only here, because only this test picks pictures.
        grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddFeedbackActivityActivity feedback = openFeedback();
        click(feedback, R.id.tiyan_radbtn_act_feed);
        type(feedback, R.id.edt_act_feed, "希望增加夜间洗车");
        GridView grid = feedback.findViewById(R.id.gv_act_feed);
        // Each pick goes through the add button in the cell at the current index. After cells 0, 1
        // and 2 are filled, the grid holds exactly three cells.
        for (int cell = 0; cell < 3; cell++) {
            // An effectively final copy of the loop index, for the lambda.
            int added = cell;
            pickPicture(feedback, grid.getAdapter().getView(cell, null, grid).findViewById(R.id.item_feed_back_img));
            waitFor(() -> showsPicture(grid, added));
        }
        assertEquals(3, grid.getAdapter().getCount());

        click(feedback, R.id.btn_act_feed);
        Dialog success = shownDialog();
        success.findViewById(R.id.pop_view_add_success_btn).performClick();
        assertTrue(feedback.isFinishing());

        // The last stored entry is the one this test just sent.
        JsonArray feedbacks = Store.list("feedbacks");
        JsonObject sent = feedbacks.get(feedbacks.size() - 1).getAsJsonObject();
        // The experience radio button is sent as feedback type "2".
        assertEquals("2", sent.get("feedbackType").getAsString());
        assertEquals("希望增加夜间洗车", sent.get("content").getAsString());
        assertEquals(3, sent.getAsJsonArray("feedbackAnnex").size());
        // Each annex is a server upload path, checked here on the third one.
        assertTrue(sent.getAsJsonArray("feedbackAnnex").get(2).getAsString().startsWith("Upload/feedbacks/"));
    }

    @Test
    public void feedbackWithoutContentIsRefused() {
        AddFeedbackActivityActivity feedback = openFeedback();
        click(feedback, R.id.btn_act_feed);
        // Empty content is refused with no wait.
        assertEquals("内容不能为空！", toast());

        type(feedback, R.id.edt_act_feed, "   ");
        int toasts = ShadowToast.shownToastCount();
        click(feedback, R.id.btn_act_feed);
        // Whitespace-only content gets the same message, but not at once. The test waits for the
        // toast count to grow before reading it.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("内容不能为空！", toast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutUsOpensTheServiceTermsAndThePrivacyPolicy() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(setUp, R.id.fm_about_us_txt);
        AboutUsActivity about = next(setUp, AboutUsActivity.class);
        // The version name shown is "1.0".
        assertEquals("1.0", text(about, R.id.version_name_txt));

        click(about, R.id.fuwuxiyi_txt);
        TermsOfAgreementActivity service = next(about, TermsOfAgreementActivity.class);
        assertEquals("服务协议", service.getToolbarTitle().getText().toString());
        assertTrue(shownHtml(service).contains("车帮养用户服务协议"));

        click(about, R.id.yinsishengming_txt);
        TermsOfAgreementActivity privacy = next(about, TermsOfAgreementActivity.class);
        assertEquals("法律责任及隐私政策", privacy.getToolbarTitle().getText().toString());
        assertTrue(shownHtml(privacy).contains("不会向第三方出售"));
    }

    private static String shownHtml(TermsOfAgreementActivity terms) {
        WebView web = terms.findViewById(R.id.act_terms_agreen_web_view);
        // Reads the data passed to the WebView's last loadDataWithBaseURL call.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}

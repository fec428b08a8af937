/*
 * Sends feedback from FeedBackActivity and checks what the stub server keeps in its feedbacks
 * array. Surrounding spaces are gone from the stored content. Text made only of spaces ends in a
 * toast, nothing stored and the screen left open.
 */
package com.rensaren.businessapp.my;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 5, job 8: feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends MyScreens {
    @Test
    public void sendsFeedbackThatTheServerKeeps() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        FeedBackActivity f = open(FeedBackActivity.class);
        assertEquals("意见反馈", text(f, R.id.title_text));
        ((EditText) f.findViewById(R.id.feedback)).setText("  希望增加夜间模式 ");
        tap(f, R.id.title_commit);
        // The screen closes only after the thank-you dialog is confirmed.
        answer("已收到您宝贵的建议", AlertDialog.BUTTON_POSITIVE);
        assertTrue(f.isFinishing());
        JsonArray kept = StubServer.data().getAsJsonArray("feedbacks");
        assertEquals(1, kept.size());
        JsonObject fb = kept.get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", fb.get("feedContent").getAsString());
        // userId 1 is the MOBILE user who signed in.
        assertEquals(1, fb.get("userId").getAsInt());
    }

    @Test
    public void emptyFeedbackShowsTheServersMessage() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        FeedBackActivity f = open(FeedBackActivity.class);
        ((EditText) f.findViewById(R.id.feedback)).setText("   ");
        tap(f, R.id.title_commit);
        waitForToast("请输入反馈内容");
        assertFalse(f.isFinishing());
        // The refused feedback must not reach the feedbacks array.
        assertEquals(0, StubServer.data().getAsJsonArray("feedbacks").size());
    }
}

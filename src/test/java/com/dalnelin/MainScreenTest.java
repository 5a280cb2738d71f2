/*
 * Steps through MainActivity's sliding menu, each test opening a row by its position with tapMenu:
 * 1 manage your diary, 2 guidebook, 4 social networks, 5 contact us, 6 settings and 7 privacy
 * policy. Screens that link out are checked through the intent the activity starts next, compared
 * with the URLs in the app's settings.
 */
package com.dalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnelin.activity.MainActivity;
import com.dalnelin.fragment.HomeFragment;
import com.dalnelin.fragment.ManageYourDiaryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends AppTest {

    @Test
    public void menuButtonTogglesTheMenuAndARowShowsItsScreenAndClosesIt() {
        MainActivity activity = startMain();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        View menu = activity.getSlidingMenu();
        assertEquals(View.GONE, menu.getVisibility());
        click(activity.getActionBar().getCustomView(), R.id.action_home);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(activity.getActionBar().getCustomView(), R.id.action_home);
        assertEquals(View.GONE, menu.getVisibility());

        // A second main screen opened and closed leaves this one's header its own.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        tapMenu(activity, 1);
        // Choosing a row closes the menu, swaps the content, hides the diary header and sets the
        // action bar subtitle.
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ManageYourDiaryFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.diary_header).getVisibility());
        assertEquals("Manage your diary", text(activity.getActionBar().getCustomView(), R.id.app_subtitle));
    }

    @Test
    public void manageYourDiaryListsTheTips() {
        MainActivity activity = startMain();
        tapMenu(activity, 1);
        // This screen's content view is itself the list.
        ListAdapter tips = ((ListView) content(activity)).getAdapter();
        assertEquals(4, tips.getCount());
        View first = tips.getView(0, null, (ListView) content(activity));
        assertEquals(activity.getString(R.string.diary_tips_title_1), text(first, R.id.manage_diary_title));
    }

    @Test
    public void buyTheGuidebookOpensTheShop() {
        MainActivity activity = startMain();
        tapMenu(activity, 2);
        click(content(activity), R.id.buy_guidebook);
        assertEquals(app.getSettings().getUrlOnlineStoreGuidebook(), nextStarted(activity).getDataString());
    }

    @Test
    public void socialNetworkShowsLinksInDisplayOrderAndOpensTheAppLink() {
        MainActivity activity = startMain();
        tapMenu(activity, 4);
        ListView list = (ListView) content(activity);
        ListAdapter links = list.getAdapter();
        assertEquals(3, links.getCount());
        for (int i = 0; i < 3; i++) {
            View row = links.getView(i, null, list);
            assertEquals(new String[]{"Facebook", "Twitter", "YouTube"}[i], text(row, R.id.social_network_name));
        }
        // The first link opens Facebook by its app URI. It is read from the application's started
        // activities, not the activity's.
        links.getView(0, null, list).performClick();
        assertEquals("fb://page/walkdiary", shadowApp().getNextStartedActivity().getDataString());
    }

    @Test
    public void contactUsSendsTheMessageAndShowsTheAnswer() throws Exception {
        MainActivity activity = startMain();
        tapMenu(activity, 5);
        click(content(activity), R.id.send_message);
        assertEquals("Message is required", dialogMessage());
        ((EditText) content(activity).findViewById(R.id.contact_message)).setText("Where do I start?");
        click(content(activity), R.id.send_message);
        // Sending thanks the user, puts the message in the outbox and empties the field for the
        // next one.
        assertTrue(dialogMessage().startsWith("Thank you"));
        assertTrue(lastOutboxMessage().contains("Where do I start?"));
        assertEquals("", text(content(activity), R.id.contact_message));
    }

    @Test
    public void settingsShowAboutTextsFaqsInDisplayOrderAndRateTheApp() {
        MainActivity activity = startMain();
        tapMenu(activity, 6);
        View root = content(activity);
        assertEquals(app.getSettings().getAboutWWE().getAboutAF(), text(root, R.id.about_text));
        ListView faqs = root.findViewById(R.id.faq_list);
        assertEquals(4, faqs.getAdapter().getCount());
        View first = faqs.getAdapter().getView(0, null, faqs);
        assertEquals("What is the walking programme?", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        click(root, R.id.rate_app);
        assertEquals(app.getSettings().getUrlRateAppAndroid(), nextStarted(activity).getDataString());
    }

    @Test
    public void privacyPolicyRowOpensTheBrowser() {
        MainActivity activity = startMain();
        tapMenu(activity, 7);
        // The privacy row opens its URL outside the app and leaves Home as the content.
        assertEquals(app.getSettings().getUrlPrivacyPolicy(), nextStarted(activity).getDataString());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
    }

    /**
     * Shadow of the running application, whose started activities the social network test reads.
     */
    private static org.robolectric.shadows.ShadowApplication shadowApp() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
    }
}

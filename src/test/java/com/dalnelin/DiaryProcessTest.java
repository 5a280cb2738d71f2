/*
 * Drives a diary through its steps in order: a new diary is assessed, a contract is set, weekly
 * progress is logged, and after the last week an ending assessment compares the scores with the
 * starting ones. The private helpers chain in that same order. answer fills in the assessment,
 * toContract goes past the scores to the contract, and toProgress saves a contract of three
 * 30-minute days a week, so each test can begin at the step it checks. Screen changes are awaited
 * by polling Constants.FID. Results are read back both from the views and from MainActivity's
 * static diary, contract and measurement fields.
 */
package com.dalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.dalnelin.activity.MainActivity;
import com.dalnelin.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class DiaryProcessTest extends AppTest {

    /**
     * Set when startMain is called, either inside toContract or by the test itself, and shared by
     * the helpers so they all act on the same screen.
     */
    private MainActivity activity;

    /** Answers the assessment on screen: the two bars and every question with the same answer. */
    private void answer(int pain, int fatigue, int answerId) {
        // Each seek bar is set one above the score it stands for: answer(4, 2, ...) sets 5 and 3,
        // and the score list then shows Pain 4 and Fatigue 2.
        View root = content(activity);
        ((SeekBar) root.findViewById(R.id.seekbar_pain)).setProgress(pain + 1);
        ((SeekBar) root.findViewById(R.id.seekbar_problem)).setProgress(fatigue + 1);
        ListView questions = root.findViewById(R.id.question_list);
        // Each row is built straight from the adapter, so the loop covers every question whatever
        // the list itself lays out.
        for (int i = 0; i < questions.getAdapter().getCount(); i++) {
            ((RadioGroup) questions.getAdapter().getView(i, null, questions).findViewById(R.id.ans_diary_question_rb)).check(answerId);
        }
        click(root, R.id.get_score);
    }

    private void toContract() {
        activity = startMain();
        newDiary(activity, "Spring walks");
        answer(4, 2, R.id.yes_a_little);
        // Scoring ends later than the click, so the test polls until Constants.FID is 22, when the
        // score list is shown, before pressing next; 23 is then awaited as the contract step.
        waitFor(() -> Constants.FID == 22);
        click(content(activity), R.id.next_button);
        waitFor(() -> Constants.FID == 23);
    }

    /**
     * Month/day/year with no zero padding, e.g. 5/3/2014, the form the contract's date fields show
     * and accept.
     */
    private static String date(DateTime day) {
        return day.getMonth() + "/" + day.getDay() + "/" + day.getYear();
    }

    /** Fills the contract: 3 days a week, 30 minutes, starting today, and saves it. */
    private void toProgress() {
        toContract();
        View root = content(activity);
        click(root, R.id.days_per_week);
        // Item position 2 of the days dialog stands for 3 days a week, as the field then reads
        // "3"; the reset clears the shadow's latest dialog so a later lookup finds only a new one.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 0);
        ShadowAlertDialog.reset();
        // Choosing minutes is saved as time/distance units 1.
        click(root, R.id.rbMinutes);
        ((EditText) root.findViewById(R.id.time_distance_value)).setText("30");
        click(root, R.id.btnSave);
        waitFor(() -> Constants.FID == 24);
    }

    @Test
    public void assessingRefusesUnansweredQuestionsThenShowsTheStartingScores() {
        activity = startMain();
        newDiary(activity, "Spring walks");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.diary_header).getVisibility());
        View root = content(activity);
        ((SeekBar) root.findViewById(R.id.seekbar_pain)).setProgress(3);
        click(root, R.id.get_score);
        // Saving is refused: the moved pain bar shows no warning, while the untouched fatigue bar
        // and the first question do.
        assertEquals(activity.getString(R.string.validation_failed), dialogMessage());
        assertEquals(View.GONE, root.findViewById(R.id.painInvalidTV).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.problemInvalidTV).getVisibility());
        ListView questions = root.findViewById(R.id.question_list);
        assertEquals(View.VISIBLE, questions.getAdapter().getView(0, null, questions).findViewById(R.id.invalidResponseTV).getVisibility());
        // A row answered and then recycled for the next question keeps the first question's answer.
        View answered = questions.getAdapter().getView(0, null, questions);
        ((RadioGroup) answered.findViewById(R.id.ans_diary_question_rb)).check(R.id.yes_a_lot);
        questions.getAdapter().getView(1, answered, questions);
        assertEquals(3, MainActivity.measurementsStartSet.get(1).getMeasurementValue(), 0);

        answer(4, 2, R.id.yes_a_little);
        waitFor(() -> Constants.FID == 22);
        ListView scores = content(activity).findViewById(R.id.score_list);
        // Scores from answer(4, 2, yes_a_little): the two bar scores, and 10 for physical
        // limitation from the question answers.
        String[][] expected = {{"Pain", "4"}, {"Fatigue", "2"}, {"Physical limitation", "10"}};
        for (int i = 0; i < 3; i++) {
            View row = scores.getAdapter().getView(i, null, scores);
            assertEquals(expected[i][0], text(row, R.id.score_title));
            assertEquals(expected[i][1], text(row, R.id.score));
        }

        // Opened again from Home, the diary goes on at its contract.
        tapMenu(activity, 0);
        // The diary list gets its adapter later than the menu tap, so the test waits for it before
        // clicking the first row.
        waitFor(() -> ((ListView) content(activity).findViewById(R.id.diary_list)).getAdapter() != null);
        ListView list = content(activity).findViewById(R.id.diary_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> Constants.FID == 23);
    }

    @Test
    public void contractRefusesAnEmptyFieldAndAnEarlyStartAndComputesTheEndDate() {
        toContract();
        View root = content(activity);
        DateTime today = DateTime.today(TimeZone.getDefault());
        // The start date defaults to today and the end date to 42 days on, six weeks of seven
        // days, matching the six week links on the progress screen.
        assertEquals(date(today), text(root, R.id.contract_start_date));
        assertEquals(date(today.plusDays(42)), text(root, R.id.contract_end_date));
        click(root, R.id.btnSave);
        // With nothing filled in, the check reported first is days per week.
        assertEquals("Days Per Week is required", dialogMessage());

        click(root, R.id.days_per_week);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 0);
        ShadowAlertDialog.reset();
        assertEquals("3", text(root, R.id.days_per_week));
        click(root, R.id.rbMinutes);
        assertEquals("How many minutes", text(root, R.id.howMany));
        ((EditText) root.findViewById(R.id.time_distance_value)).setText("30");
        ((EditText) root.findViewById(R.id.contract_start_date)).setText(date(today.minusDays(1)));
        // Moving the start back one day moves the end with it, to today plus 41, keeping the
        // 42-day gap.
        assertEquals(date(today.plusDays(41)), text(root, R.id.contract_end_date));
        click(root, R.id.btnSave);
        // A start before today is refused, since the diary was started today.
        assertEquals("From Date should not be less than Diary Started Date", dialogMessage());

        ((EditText) root.findViewById(R.id.contract_start_date)).setText(date(today.plusDays(1)));
        // A start one day later is accepted and stored in the static contract; units 1 records the
        // minutes choice.
        click(root, R.id.btnSave);
        waitFor(() -> Constants.FID == 24);
        assertEquals(date(today.plusDays(1)), MainActivity.contract.getContractStartDate());
        assertEquals("30", MainActivity.contract.getTimeDistanceValue());
        assertEquals(1, MainActivity.contract.getTimeDistanceUnits());
    }

    @Test
    public void progressTotalsTheWeekSavesItAndKeepsItAcrossWeeks() {
        toProgress();
        View root = content(activity);
        assertEquals("Week 1", text(root, R.id.diary_week_title).substring(0, 6));
        // The weekly goal is days times value: 3 × 30 = 90.0 minutes.
        assertEquals("90.0 Minutes", text(root, R.id.weekly_goal));
        // In week 1 the back button leads to the contract and the forward button to week 2.
        assertEquals("Contract", text(root, R.id.previous_week));
        assertEquals("Week 2", text(root, R.id.next_week));
        ListView days = root.findViewById(R.id.diary_week_list);
        assertEquals(7, days.getAdapter().getCount());
        // Rows 0 and 2, two of the seven days, each get 30 minutes and a note.
        for (int i : new int[]{0, 2}) {
            View day = days.getAdapter().getView(i, null, days);
            ((EditText) day.findViewById(R.id.day_number)).setText("30");
            ((EditText) day.findViewById(R.id.day_note)).setText("Park walk");
        }
        click(root, R.id.saveProgress);
        assertEquals(activity.getString(R.string.saved), dialogMessage());

        click(root, R.id.next_week);
        // Changing week reloads the screen, so the wait checks the diary's current week id, the
        // screen id and the new title together.
        waitFor(() -> MainActivity.diary.getCurrentWeekId() == 2 && Constants.FID == 24 && text(content(activity), R.id.diary_week_title).startsWith("Week 2"));
        assertEquals("0 Minutes", text(content(activity), R.id.weekTotalTV));
        click(content(activity), R.id.previous_week);
        waitFor(() -> text(content(activity), R.id.diary_week_title).startsWith("Week 1"));
        root = content(activity);
        // Back in week 1 the two saved days total 2 × 30 = 60 minutes, and the goal bar shows 60 /
        // 90 = 66.7 percent, cut down to 66.
        assertEquals("60 Minutes", text(root, R.id.weekTotalTV));
        assertEquals(66, ((SeekBar) root.findViewById(R.id.percentageWeeklyGoal)).getProgress());
        days = root.findViewById(R.id.diary_week_list);
        assertEquals("Park walk", text(days.getAdapter().getView(2, null, days), R.id.day_note));
    }

    @Test
    public void afterTheLastWeekTheEndingAssessmentLeadsToComparedScoresAndCongratulation() {
        toProgress();
        LinearLayout tabs = content(activity).findViewById(R.id.weekLinkContainer);
        // One link per week, six in all, so child 5 is week 6.
        assertEquals(6, tabs.getChildCount());
        tabs.getChildAt(5).performClick();
        waitFor(() -> text(content(activity), R.id.diary_week_title).startsWith("Week 6"));
        // On the last week the forward button reads Results instead of naming a week.
        assertEquals("Results", text(content(activity), R.id.next_week));
        // saveNextProgress leads on to the ending assessment, reached when FID is 25.
        click(content(activity), R.id.saveNextProgress);
        waitFor(() -> Constants.FID == 25);
        // Lower answers than at the start: pain 2, fatigue 1 and every question not at all, which
        // gives 0 for physical limitation.
        answer(2, 1, R.id.not_at_all);
        waitFor(() -> Constants.FID == 26);
        assertEquals(View.GONE, activity.findViewById(R.id.diary_header).getVisibility());
        ListView scores = content(activity).findViewById(R.id.score_list);
        assertEquals(3, scores.getAdapter().getCount());
        // Each row pairs the new score with the starting one from answer(4, 2, yes_a_little).
        String[][] expected = {{"Pain", "2", "4"}, {"Fatigue", "1", "2"}, {"Physical limitation", "0", "10"}};
        for (int i = 0; i < 3; i++) {
            View row = scores.getAdapter().getView(i, null, scores);
            assertEquals(expected[i][0], text(row, R.id.tvCompareTitle));
            assertEquals(expected[i][1], text(row, R.id.tvCompareScoreOne));
            assertEquals(expected[i][2], text(row, R.id.tvCompareScoreSec));
            assertEquals("Now", text(row, R.id.tvCompareLabelOne));
            assertEquals("At the start", text(row, R.id.tvCompareLabelSec));
        }
        // Next leads to the congratulation step, and done returns to Home and clears the static
        // diary.
        click(content(activity), R.id.next_button);
        click(content(activity), R.id.done_button);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertNull(MainActivity.diary);
    }

    @Test
    public void emailPutsTheDiaryInTheOutboxAndCancelReturnsHome() throws Exception {
        toContract();
        // Emailing from the contract confirms with the logged-in user's address, and the last
        // outbox message names the diary and carries the scores.
        click(content(activity), R.id.btnEmailContract);
        assertEquals("Your diary was sent to " + app.getLoggedInUser().getEmail() + ".", dialogMessage());
        String mail = lastOutboxMessage();
        assertTrue(mail.contains("Spring walks"));
        assertTrue(mail.contains("Physical limitation"));

        // Cancel leaves the diary: Home is shown, and both the diary and its starting scores are
        // cleared.
        click(content(activity), R.id.btnCancel);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertNull(MainActivity.diary);
        assertNull(MainActivity.measurementScoreStart);
    }
}

/*
 * Shows and edits one week of the diary held in MainActivity's static diary and diaryWeek array,
 * and hands navigation and saving back to MainActivity. onCreateView inflates the layout and
 * injects the views. onActivityCreated then fills them from the current week, attaches text
 * watchers that write edits straight back into that week, and builds one tab per contract week.
 * Each button handler hides the keyboard before delegating to the activity. While the fragment is
 * resumed, focus and scroll events recompute the week's total and goal percentage through
 * resetProgress, and onPause removes those listeners again.
 */
package com.dalnelin.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.annotation.Required;
import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.adapter.DiaryWeekAdapter;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.utils.Utils;

import uk.co.deanwild.flowtextview.FlowTextView;

public class ProgressFragment extends Fragment {

    /**
     * Set in onAttach by casting the host, so the fragment may only be attached to a MainActivity.
     */
    private MainActivity mActivity;
    private LayoutInflater layoutInflater;
    /**
     * Application context, also used for the inflater that creates the week tabs and for the list
     * adapter.
     */
    private Context mContext;

    @InjectView(R.id.diary_week_list)
    ListView listView;
    @InjectView(R.id.diary_description)
    @Required(order = 1, message = "Diary Name is required")
    EditText diaryDescription;
    @InjectView(R.id.tvMilesOrMinutes)
    TextView tvMilesOrMinutes;
    @InjectView(R.id.start_date)
    TextView startDate;
    @InjectView(R.id.weekly_goal)
    TextView weeklyGoal;
    @InjectView(R.id.diary_week_title)
    TextView weeklyTitle;
    @InjectView(R.id.previous_week)
    TextView previousWeek;
    @InjectView(R.id.next_week)
    TextView nextWeek;
    @InjectView(R.id.weekTotalTV)
    TextView weekTotalTV;
    @InjectView(R.id.percentageWeeklyGoal)
    SeekBar percentageWeeklyGoal;
    @InjectView(R.id.startingPointTV)
    TextView startingPointTV;
    @InjectView(R.id.painTV)
    TextView painTV;
    @InjectView(R.id.fatigueTV)
    TextView fatigueTV;
    @InjectView(R.id.physicalLimitationTV)
    TextView physicalLimitationTV;
    @InjectView(R.id.whatsHelpingET)
    EditText whatsHelpingET;
    @InjectView(R.id.whatsChallengeET)
    EditText whatsChallengeET;
    @InjectView(R.id.whatInfoET)
    EditText whatInfoET;
    @InjectView(R.id.didRewardET)
    EditText didRewardET;
    @InjectView(R.id.weekLinkContainer)
    LinearLayout weekContainer;
    @InjectView(R.id.scoreRL)
    RelativeLayout scoreRL;
    @InjectView(R.id.didRewardLL)
    LinearLayout didRewardLL;
    @InjectView(R.id.llBelowLV)
    LinearLayout llBelowLV;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.ftv)
    FlowTextView flowTextView;

    /**
     * Index into MainActivity.diaryWeek of the week this view was built for, read once in
     * onActivityCreated.
     */
    private int currentWeekIndex;
    private BaseApplication app;
    // the listener registered in onResume, so onPause can remove the same instance
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public static ProgressFragment getInstance() {
        return new ProgressFragment();
    }

    /**
     * From the first week (id 1) the arrow leads back to the contract screen instead of a week.
     * Otherwise it asks the activity for the week whose id previousCurrentWeekId returns.
     */
    @OnClick(R.id.previous_week)
    void previousWeek(View view) {
        hideKeyboard();
        if (MainActivity.diary.getCurrentWeekId() == 1) {
            mActivity.loadContract(view);
        } else {
            mActivity.getDiaryWeek(MainActivity.diary.previousCurrentWeekId());
        }
    }

    /**
     * On the last week, whose id equals the contract length in weeks, there is no next week to
     * load. The arrow then calls createDiaryWeek(true), the same call as save-and-next; with an
     * 8-week contract, pressing it on week 8 saves rather than navigates.
     */
    @OnClick(R.id.next_week)
    void nextWeek(View view) {
        hideKeyboard();
        if (MainActivity.diary.getCurrentWeekId() == app.getSettings().getContractLengthWeeks()) {
            mActivity.createDiaryWeek(true);
        } else
            mActivity.getDiaryWeek(MainActivity.diary.nextCurrentWeekId());
    }

    /**
     * Both save buttons call createDiaryWeek and differ only in the flag: false here, true in
     * saveNext.
     */
    @OnClick(R.id.saveProgress)
    void save(View view) {
        hideKeyboard();
        mActivity.createDiaryWeek(false);
    }

    @OnClick(R.id.saveNextProgress)
    void saveNext(View view) {
        hideKeyboard();
        mActivity.createDiaryWeek(true);
    }

    /**
     * Clears the activity's diary state and Constants.FID before loadFragment, so the fragment
     * loaded next starts from that reset state.
     */
    @OnClick(R.id.cancelProgress)
    void cancelProgress() {
        hideKeyboard();
        mActivity.resetDiaryVariables();
        Constants.FID = 0;
        mActivity.loadFragment();
    }

    @OnClick(R.id.emailProgress)
    void emailProgress() {
        hideKeyboard();
        mActivity.sendEmail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        app = BaseApplication.getInstance();
        mActivity = (MainActivity) getActivity();
        mContext = mActivity.getApplicationContext();
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Runs after onCreateView, so every injected field is already set when it is used here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // weekIndex is a final copy for the text watchers, so they keep writing to the week shown
        // at build time even if the diary's current week changes later.
        final int weekIndex = MainActivity.diary.getCurrentWeekIndex();
        currentWeekIndex = MainActivity.diary.getCurrentWeekIndex();
        Spanned weeklyProgressDesc = Html.fromHtml(getString(R.string.progress_desc));
        // The 14sp size is converted to pixels through Utils.getPixels before it is passed to
        // setTextSize.
        flowTextView.setTextSize(Utils.getPixels(TypedValue.COMPLEX_UNIT_SP, 14f));
        flowTextView.setText(weeklyProgressDesc);
        diaryDescription.setText(MainActivity.diaryWeek[currentWeekIndex].getDiaryDescription());
        // setText runs before the watcher is added, so filling the field does not write back.
        // After that, every edit replaces the week's description with the field's full text, with
        // no separate save step.
        diaryDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MainActivity.diaryWeek[weekIndex].setDiaryDescription(s.toString());
            }
        });
        tvMilesOrMinutes.setText(MainActivity.diaryWeek[currentWeekIndex].getWeeklyGoalUnits());
        startDate.setText(MainActivity.diaryWeek[currentWeekIndex].getContractStartDate());
        weeklyTitle.setText(MainActivity.diaryWeek[currentWeekIndex].getWeekDisplayName());
        weeklyGoal.setText(MainActivity.diaryWeek[currentWeekIndex].getWeeklyGoalValue() + " " + MainActivity.diaryWeek[currentWeekIndex].getWeeklyGoalUnits());

        // Sums each day's numeric value. A value that fails to parse, such as empty text, is
        // skipped, so days "3", "" and "5" give 8.
        int weekTotal = 0;
        for (int i = 0; i < MainActivity.diaryWeek[currentWeekIndex].getDiaryDays().length; i++) {
            try {
                weekTotal += Integer.parseInt(MainActivity.diaryWeek[currentWeekIndex].getDiaryDays(i).getNumberValue());
            } catch (Exception e) {
            }
        }
        weekTotalTV.setText(weekTotal + " " + MainActivity.diaryWeek[currentWeekIndex].getWeeklyGoalUnits());

        // Integer percentage of the weekly goal, capped at 100 for the bar: a total of 8 against a
        // goal of 10 gives 80, while 15 gives 150 and is shown as 100.
        int weekPercentage = (int) (weekTotal * 100 / MainActivity.diaryWeek[currentWeekIndex].getWeeklyGoalValue());

        percentageWeeklyGoal.setProgress(weekPercentage > 100 ? 100 : weekPercentage);
        // Returning true consumes every touch, so the SeekBar only displays progress and cannot be
        // dragged.
        percentageWeeklyGoal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // here check weather assessing question need to be show or not
        boolean showHealthAssessmentQuestion = false;
        // Assessment weeks are the middle and the last week, counted 1-based from the index. An
        // 8-week contract gives weeks 4 and 8, while 7 weeks gives weeks 3 and 7 because the
        // halving truncates.
        if (app.getSettings().getContractLengthWeeks() / 2 == currentWeekIndex + 1 ||
                app.getSettings().getContractLengthWeeks() == currentWeekIndex + 1) {
            showHealthAssessmentQuestion = true;
        }
        boolean showAssessingScore = false;
        // Starting-point scores appear in the first week and in each assessment week. Entries 0, 1
        // and 2 of the starting-point scores fill pain, fatigue and physical limitation.
        if (currentWeekIndex == 0 || showHealthAssessmentQuestion) {
            showAssessingScore = true;
        }
        scoreRL.setVisibility(showAssessingScore ? View.VISIBLE : View.GONE);
        if (showAssessingScore) {
            startingPointTV.setText(MainActivity.diaryWeek[currentWeekIndex].getContractStartDate());
            painTV.setText(MainActivity.diaryWeek[currentWeekIndex].getStartingPointScore(0).getScore() + "");
            fatigueTV.setText(MainActivity.diaryWeek[currentWeekIndex].getStartingPointScore(1).getScore() + "");
            physicalLimitationTV.setText(MainActivity.diaryWeek[currentWeekIndex].getStartingPointScore(2).getScore() + "");
        }
        whatsHelpingET.setText(MainActivity.diaryWeek[currentWeekIndex].getDescription_Helping());
        whatsHelpingET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MainActivity.diaryWeek[weekIndex].setDescription_Helping(s.toString());
            }
        });
        whatsChallengeET.setText(MainActivity.diaryWeek[currentWeekIndex].getDescription_Challenge());
        whatsChallengeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MainActivity.diaryWeek[weekIndex].setDescription_Challenge(s.toString());
            }
        });
        whatInfoET.setText(MainActivity.diaryWeek[currentWeekIndex].getDescription_InfoNeeded());
        whatInfoET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MainActivity.diaryWeek[weekIndex].setDescription_InfoNeeded(s.toString());
            }
        });

        // The reward question appears only in assessment weeks, and its watcher is attached only
        // then, so the hidden field never writes to the week.
        didRewardLL.setVisibility(showHealthAssessmentQuestion ? View.VISIBLE : View.GONE);
        if (showHealthAssessmentQuestion) {
            didRewardET.setText(MainActivity.diaryWeek[currentWeekIndex].getDescription_Reward());
            didRewardET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    MainActivity.diaryWeek[weekIndex].setDescription_Reward(s.toString());
                }
            });
        }

        // Emptied first so that a repeated run does not append a second row of tabs.
        weekContainer.removeAllViews();
        for (int i = 1; i <= app.getSettings().getContractLengthWeeks(); i++) {
            // Inflated with attachToRoot false so that the TextView itself is returned for the
            // cast; it is then added explicitly below.
            TextView text = (TextView) layoutInflater.inflate(R.layout.week_tab_style, weekContainer, false);
            text.setText("Week " + i);
            // The 1-based week number is stored as the tag and parsed back from its string form in
            // the click handler. It is then used as the week id, matching the numbering where id 1
            // is the first week.
            text.setTag(i);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int weekId = Integer.parseInt(v.getTag() + "");
                    MainActivity.diary.setCurrentWeekId(weekId);
                    mActivity.getDiaryWeek(MainActivity.diary.getCurrentWeekId());
                }
            });
            weekContainer.addView(text);
        }


        // display previous and next week labels respectively
        previousWeek.setText(MainActivity.previousWeekTitle[currentWeekIndex]);
        // The previous and next labels come from MainActivity arrays indexed by the same week
        // index as the rest of this view.
        nextWeek.setText(MainActivity.nextWeekTitle[currentWeekIndex]);

        DiaryWeekAdapter diaryWeekAdapter = new DiaryWeekAdapter(mContext);
        listView.setAdapter(diaryWeekAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.inject fills the annotated fields from this layout, and it must run before
        // onActivityCreated reads them.
        View v = inflater.inflate(R.layout.fragment_progress, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // scrollView stays null until injection has run, so no listeners are set before the view
        // exists.
        if (scrollView != null) {
            listView.setOnFocusChangeListener(focusListener());
            llBelowLV.setOnFocusChangeListener(focusListener());
            // The scroll listener is kept in a field so onPause can remove this exact instance;
            // the focus listeners are simply replaced with null there.
            scrollChangedListener = scrollListener();
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    /**
     * Needs both the host activity and the fragment's view, so it works only while the view
     * exists. Flags 0 place no restriction on hiding the keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Returns a new listener on each call, and any focus change, gained or lost, triggers a
     * recount.
     */
    private View.OnFocusChangeListener focusListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                resetProgress();
            }
        };
    }

    /**
     * Fires on every scroll of the view tree, so the total and the bar are refreshed whenever the
     * page scrolls.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener() {
        return new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                resetProgress();
            }
        };
    }

    /**
     * Repeats the total and percentage calculation from onActivityCreated, but reads the diary's
     * current week index at call time. It stops silently when the diary, the week array, the week
     * or its days are null.
     */
    private void resetProgress() {
        int weekTotalTemp = 0;
        if (MainActivity.diary != null) {
            int currentWeekIndexTemp = MainActivity.diary.getCurrentWeekIndex();
            if (MainActivity.diaryWeek != null && MainActivity.diaryWeek[currentWeekIndexTemp] != null) {
                if (MainActivity.diaryWeek[currentWeekIndexTemp].getDiaryDays() != null) {
                    for (int i = 0; i < MainActivity.diaryWeek[currentWeekIndexTemp].getDiaryDays().length; i++) {
                        try {
                            weekTotalTemp += Integer.parseInt(MainActivity.diaryWeek[currentWeekIndexTemp].getDiaryDays(i).getNumberValue());
                        } catch (Exception e) {
                        }
                    }
                    weekTotalTV.setText(weekTotalTemp + " " + MainActivity.diaryWeek[currentWeekIndexTemp].getWeeklyGoalUnits());

                    int weekPercentage = (int) (weekTotalTemp * 100 / MainActivity.diaryWeek[currentWeekIndexTemp].getWeeklyGoalValue());
                    percentageWeeklyGoal.setProgress(weekPercentage > 100 ? 100 : weekPercentage);
                }
            }
        }
    }

    /**
     * Undoes the listener setup of onResume so that focus and scroll events no longer recount
     * while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (scrollView != null) {
            listView.setOnFocusChangeListener(null);
            llBelowLV.setOnFocusChangeListener(null);
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
    }
}

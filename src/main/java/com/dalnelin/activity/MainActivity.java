/*
 * Walks an open diary through its steps: the starting set, the contract, one entry per week, the
 * ending set and the scores. The diary's state lives in static fields that the diary screens read
 * and edit directly. Each backend call's listener stores its answer there, then sets Constants.FID
 * and calls loadFragment to show the next screen. Calls therefore chain: a screen's button calls a
 * method here, and the answer picks the screen that follows.
 */
package com.dalnelin.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.adapter.DiaryListAdapter;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.base.BaseSlidingMenuActivity;
import com.dalnelin.model.SpinnerItem;
import com.dalnelin.model.WweResponse;
import com.dalnelin.model.diary.AssessingEmailDiaryResponse;
import com.dalnelin.model.diary.Contract;
import com.dalnelin.model.diary.ContractResponse;
import com.dalnelin.model.diary.CreateDiary;
import com.dalnelin.model.diary.Diary;
import com.dalnelin.model.diary.DiaryWeek;
import com.dalnelin.model.diary.DiaryWeekResponse;
import com.dalnelin.model.diary.MeasurementScores;
import com.dalnelin.model.diary.MeasurementSet;
import com.dalnelin.model.diary.MeasurementSetResponse;
import com.dalnelin.model.diary.Measurements;
import com.dalnelin.utils.TextUtils;
import com.dalnelin.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen after log-in. It holds the open diary's state that the diary screens share and
 * makes their calls to the backend.
 */
public class MainActivity extends BaseSlidingMenuActivity {

    /**
     * Every call here that sends DiaryId reads this field, so openDiary must set it before any of
     * them runs.
     */
    public static Diary diary;
    public static Contract contract;
    public static String contractMinDate;
    /**
     * The diary's weeks by index (week id - 1), each filled when that week is loaded.
     */
    public static DiaryWeek[] diaryWeek;
    public static String[] previousWeekTitle;
    public static String[] nextWeekTitle;
    /**
     * These are resizable lists, so the assessment screens can edit the answers in place before
     * getScore sends them.
     */
    public static List<Measurements> measurementsStartSet;
    public static List<Measurements> measurementsEndSet;
    public static MeasurementScores[] measurementScoreStart;
    public static MeasurementScores[] measurementScoreEnd;

    /**
     * The home list's adapter, set by HomeFragment, from which a deleted diary is removed.
     */
    public DiaryListAdapter diaryListAdapter;
    private BaseApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = BaseApplication.getInstance();
        setHome(true);

        // Week 1 goes back to the contract and the last week on to the results.
        int weeks = app.getSettings().getContractLengthWeeks();
        // With a contract of 4 weeks, index 0 gets the contract title and "Week 2", index 1 gets
        // "Week 1" and "Week 3", and index 3 gets "Week 3" and the results title, so index i
        // stands for week i + 1.
        previousWeekTitle = new String[weeks];
        nextWeekTitle = new String[weeks];
        for (int i = 0; i < weeks; i++) {
            previousWeekTitle[i] = i == 0 ? getString(R.string.contract) : "Week " + i;
            nextWeekTitle[i] = i == weeks - 1 ? getString(R.string.results) : "Week " + (i + 2);
        }

        // FID is a shared static that loadFragment reads, so it must be set before every call.
        Constants.FID = 0;
        loadFragment();
    }

    @Override
    public void onClick(View view) {
        // The option action switches to screen 20; other clicks, such as the base menu's, go to
        // the base class.
        if (view.getId() == R.id.action_option) {
            Constants.FID = 20;
            loadFragment();
        } else {
            super.onClick(view);
        }
    }

    /**
     * A new map is built for each call because post adds the user token to whatever map it is
     * given.
     */
    private Map<String, Object> diaryParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DiaryId", diary.getDiaryId());
        return params;
    }

    /**
     * Pairs the two steps that every answer listener below needs, in the order loadFragment
     * requires.
     */
    private void load(int fid) {
        Constants.FID = fid;
        loadFragment();
    }

    /**
     * Creates a diary with the typed name; a distance unit other than 0 is also kept as the user's.
     */
    public void createDiary(EditText description, final int distancePreferenceId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Description", TextUtils.getTrimmedString(description));
        params.put("DistancePreferenceId", distancePreferenceId);
        app.post(this, "CreateDiary", params, CreateDiary.class, new Response.Listener<CreateDiary>() {
            @Override
            public void onResponse(CreateDiary response) {
                // Every preference is compared. Id 0 never matches, so choosing 0 leaves the
                // user's unit unchanged, and the new diary then opens like an existing one.
                for (SpinnerItem item : app.getSettings().getDistancePreferences()) {
                    if (distancePreferenceId != 0 && item.getId() == distancePreferenceId) {
                        app.getLoggedInUser().setDistancePreferenceId(distancePreferenceId);
                        app.getLoggedInUser().setDistanceName(item.toString());
                    }
                }
                openDiary(response.getDiary());
            }
        });
    }

    /**
     * Opens a diary at its step: the starting assessment, then the contract, then its current week.
     */
    public void openDiary(Diary openedDiary) {
        // The old diary's state is cleared first, so its weeks or scores cannot show up in the new
        // one.
        resetDiaryVariables();
        diary = openedDiary;
        // There is one slot per contract week, and each slot stays null until getDiaryWeek fills
        // it.
        diaryWeek = new DiaryWeek[app.getSettings().getContractLengthWeeks()];
        // The first step not yet done decides the call. A diary with a starting point but no
        // contract goes to GetContract, and one that has both goes straight to its current week.
        if (!diary.isHasStartingPoint()) {
            getMeasurementSet(app.getSettings().getStartingPointTypeId(), 21);
        } else if (!diary.isHasContract()) {
            loadContract(null);
        } else {
            getDiaryWeek(diary.getCurrentWeekId());
        }
    }

    /**
     * Fetches the diary's set of that type, with its scores once saved, then shows screen fid.
     */
    private void getMeasurementSet(final int measurementSetTypeId, final int fid) {
        Map<String, Object> params = diaryParams();
        params.put("MeasurementSetTypeId", measurementSetTypeId);
        app.post(this, "GetMeasurementSet", params, MeasurementSetResponse.class, new Response.Listener<MeasurementSetResponse>() {
            @Override
            public void onResponse(MeasurementSetResponse response) {
                MeasurementSet set = response.getMeasurementSet();
                // The items are wrapped in a resizable ArrayList rather than left in the
                // fixed-size view that Arrays.asList returns.
                List<Measurements> measurements = new ArrayList<Measurements>(Arrays.asList(set.getMeasurements()));
                // The type decides which pair of statics gets the set: the starting type goes to
                // the start fields and any other type to the end fields.
                if (measurementSetTypeId == app.getSettings().getStartingPointTypeId()) {
                    measurementsStartSet = measurements;
                    measurementScoreStart = set.getMeasurementScores();
                } else {
                    measurementsEndSet = measurements;
                    measurementScoreEnd = set.getMeasurementScores();
                }
                load(fid);
            }
        });
    }

    /**
     * Saves the answered set of that type and shows its scores: the starting ones alone, the ending
     * ones beside the starting ones.
     */
    public void getScore(final int measurementSetTypeId) {
        final boolean start = measurementSetTypeId == app.getSettings().getStartingPointTypeId();
        MeasurementSet set = new MeasurementSet();
        set.setDiaryId(diary.getDiaryId());
        set.setMeasurementSetTypeId(measurementSetTypeId);
        // The list must already be loaded by getMeasurementSet, because the answers typed into it
        // are what gets sent.
        set.setMeasurements((start ? measurementsStartSet : measurementsEndSet).toArray(new Measurements[0]));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("MeasurementSet", set);
        app.post(this, "SaveMeasurementSet", params, MeasurementSetResponse.class, new Response.Listener<MeasurementSetResponse>() {
            @Override
            public void onResponse(MeasurementSetResponse response) {
                if (start) {
                    measurementScoreStart = response.getMeasurementSet().getMeasurementScores();
                    diary.setHasStartingPoint(true);
                    load(22);
                } else {
                    measurementScoreEnd = response.getMeasurementSet().getMeasurementScores();
                    diary.setHasEndingPoint(true);
                    getMeasurementSet(app.getSettings().getStartingPointTypeId(), 26);
                }
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; AssessingGetScoreFragment.next passes its
     * button. The view is not read.
     */
    public void loadContract(View view) {
        app.post(this, "GetContract", diaryParams(), ContractResponse.class, new Response.Listener<ContractResponse>() {
            @Override
            public void onResponse(ContractResponse response) {
                // The contract stays in the static, so the contract screen can edit it in place
                // before createContract sends it.
                contract = response.getContract();
                load(23);
            }
        });
    }

    public void createContract() {
        // Needs the contract loaded by loadContract; the diary id is set on it just before
        // sending.
        contract.setDiaryId(diary.getDiaryId());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Contract", contract);
        app.post(this, "SaveContract", params, ContractResponse.class, new Response.Listener<ContractResponse>() {
            @Override
            public void onResponse(ContractResponse response) {
                contract = response.getContract();
                // Once saved, the diary moves on to its current week, just as openDiary would for
                // a diary that already has a contract.
                diary.setHasContract(true);
                getDiaryWeek(diary.getCurrentWeekId());
            }
        });
    }

    public void getDiaryWeek(final int weekId) {
        Map<String, Object> params = diaryParams();
        params.put("WeekId", weekId);
        app.post(this, "GetDiaryWeek", params, DiaryWeekResponse.class, new Response.Listener<DiaryWeekResponse>() {
            @Override
            public void onResponse(DiaryWeekResponse response) {
                // The current week changes only when the answer arrives, so a failed call leaves
                // the diary on its old week. Week 1 is stored in slot 0.
                diary.setCurrentWeekId(weekId);
                diaryWeek[weekId - 1] = response.getDiaryWeek();
                load(24);
            }
        });
    }

    /**
     * Saves the current week; with next, goes on to the next week, or after the last week to the
     * ending assessment.
     */
    public void createDiaryWeek(final boolean next) {
        // The week id is read before the post, so the answer is stored back into the week that was
        // sent.
        final int weekId = diary.getCurrentWeekId();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DiaryWeek", diaryWeek[weekId - 1]);
        app.post(this, "SaveDiaryWeek", params, DiaryWeekResponse.class, new Response.Listener<DiaryWeekResponse>() {
            @Override
            public void onResponse(DiaryWeekResponse response) {
                diaryWeek[weekId - 1] = response.getDiaryWeek();
                // For example, with a 4-week contract, saving week 3 with next loads week 4, while
                // saving week 4 with next fetches the ending set and shows screen 25.
                if (!next) {
                    Utils.showMessageAlert(MainActivity.this, getString(R.string.saved));
                } else if (weekId < app.getSettings().getContractLengthWeeks()) {
                    getDiaryWeek(weekId + 1);
                } else {
                    getMeasurementSet(app.getSettings().getEndingPointTypeId(), 25);
                }
            }
        });
    }

    public void sendEmail() {
        app.post(this, "EmailDiary", diaryParams(), AssessingEmailDiaryResponse.class, new Response.Listener<AssessingEmailDiaryResponse>() {
            @Override
            public void onResponse(AssessingEmailDiaryResponse response) {
                // The server's own message is shown, whatever it says.
                Utils.showMessageAlert(MainActivity.this, response.getResponseInfo().getResponseMessage());
            }
        });
    }

    /**
     * Forgets the open diary's state.
     */
    public void resetDiaryVariables() {
        // The static fields outlive this activity, so they are cleared here explicitly.
        diary = null;
        contract = null;
        diaryWeek = null;
        measurementsStartSet = null;
        measurementsEndSet = null;
        measurementScoreStart = null;
        measurementScoreEnd = null;
    }

    /**
     * Asks whether to delete the diary; Yes deletes it on the server and removes its row. The
     * answer comes later, so this returns false at once and the row closes.
     */
    public boolean confirmDeleteDiary(final Diary deletedDiary) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_delete_diary)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("DiaryId", deletedDiary.getDiaryId());
                        app.post(MainActivity.this, "DeleteDiary", params, WweResponse.class, new Response.Listener<WweResponse>() {
                            @Override
                            public void onResponse(WweResponse response) {
                                // The match is by reference, so only the very Diary object the row
                                // holds is removed, and the loop stops at the first match.
                                for (int i = 0; i < diaryListAdapter.getCount(); i++) {
                                    if (diaryListAdapter.getItem(i) == deletedDiary) {
                                        diaryListAdapter.deleteDiary(i);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                }).show();
        return false;
    }
}

/*
 * Part of the stand-in for the app's backend server, which cannot be had: the questionnaire sets
 * (starting and ending points) of a diary and their scores, with questions and score bands read
 * from questions.json.
 */
package server;

import static server.BackendServer.*;

import com.dalnelin.model.Settings;
import com.dalnelin.model.diary.*;

import java.util.*;

class Measures {
    /** A score band: scores up to UpTo get Text. */
    private static class Band { int UpTo; String Text; }

    /** A category scores the sum of (answer - AnswerOffset) over its questions. */
    private static class Category {
        int CategoryId;
        String CategoryName;
        int DisplayOrder;
        int AnswerOffset;
        Band[] Bands;
    }

    private static class Questionnaire { Measurements[] Questions; Category[] Categories; }

    private final Settings settings;
    private final Questionnaire questionnaire;
    private final Map<String, MeasurementSet> sets = new HashMap<>();
    private final Map<Integer, String> savedOn = new HashMap<>();
    private int lastSetId;

    Measures(Settings settings) {
        this.settings = settings;
        questionnaire = GSON.fromJson(Accounts.resource("/server/questions.json"), Questionnaire.class);
        Arrays.sort(questionnaire.Categories, Comparator.comparingInt(c -> c.DisplayOrder));
    }

    void register(Map<String, Call> calls, Diaries diaries) {
        calls.put("GetMeasurementSet", (user, body) -> {
            Diary diary = diaries.own(user, num(body, "DiaryId"));
            return answer(find(diary.getDiaryId(), num(body, "MeasurementSetTypeId")));
        });
        calls.put("SaveMeasurementSet", (user, body) -> {
            MeasurementSet sent = GSON.fromJson(body.get("MeasurementSet"), MeasurementSet.class);
            Diary diary = diaries.own(user, sent.getDiaryId());
            MeasurementSet set = find(diary.getDiaryId(), sent.getMeasurementSetTypeId());
            Map<Integer, Float> values = new HashMap<>();
            for (Measurements m : sent.getMeasurements()) values.put(m.getMeasureId(), m.getMeasurementValue());
            for (Measurements m : set.getMeasurements()) {
                Float value = values.get(m.getMeasureId());
                if (value == null || value < 0) throw new Refused("Please answer every question.");
            }
            for (Measurements m : set.getMeasurements()) m.setMeasurementValue(values.get(m.getMeasureId()));
            set.setMeasurementScores(score(set));
            savedOn.put(set.getMeasurementSetId(), today());
            if (set.getMeasurementSetTypeId() == settings.getStartingPointTypeId()) {
                diary.setHasStartingPoint(true);
                diary.setStartingPointId(set.getMeasurementSetId());
            } else if (set.getMeasurementSetTypeId() == settings.getEndingPointTypeId()) {
                diary.setHasEndingPoint(true);
                diary.setEndingPointId(set.getMeasurementSetId());
            }
            return answer(set);
        });
    }

    /** The stored set of the diary and type; a new one (every answer -1, no scores) is stored first. */
    private MeasurementSet find(int diaryId, int typeId) {
        return sets.computeIfAbsent(diaryId + "/" + typeId, key -> {
            MeasurementSet set = new MeasurementSet();
            set.setMeasurementSetId(++lastSetId);
            set.setDiaryId(diaryId);
            set.setMeasurementSetTypeId(typeId);
            Measurements[] questions = GSON.fromJson(GSON.toJsonTree(questionnaire.Questions), Measurements[].class);
            for (Measurements m : questions) {
                m.setMeasurementSetId(set.getMeasurementSetId());
                m.setMeasurementValue(-1);
            }
            set.setMeasurements(questions);
            return set;
        });
    }

    private MeasurementScores[] score(MeasurementSet set) {
        MeasurementScores[] scores = new MeasurementScores[questionnaire.Categories.length];
        for (int i = 0; i < scores.length; i++) {
            Category c = questionnaire.Categories[i];
            float sum = 0;
            for (Measurements m : set.getMeasurements())
                if (m.getCategoryId() == c.CategoryId) sum += m.getMeasurementValue() - c.AnswerOffset;
            MeasurementScores s = scores[i] = new MeasurementScores();
            s.setCategoryId(c.CategoryId);
            s.setCategoryName(c.CategoryName);
            s.setDisplayOrder(c.DisplayOrder);
            s.setDiaryId(set.getDiaryId());
            s.setMeasurementSetId(set.getMeasurementSetId());
            s.setMeasurementSetTypeId(set.getMeasurementSetTypeId());
            s.setScore(Math.round(sum));
            Band band = c.Bands[c.Bands.length - 1];
            for (int b = c.Bands.length - 1; b >= 0; b--)
                if (s.getScore() <= c.Bands[b].UpTo) band = c.Bands[b];
            s.setScoreDescription(band.Text);
        }
        return scores;
    }

    /** The scores of the diary's saved set of that type, or null when none was saved. */
    MeasurementScores[] scores(int diaryId, int typeId) {
        MeasurementSet set = sets.get(diaryId + "/" + typeId);
        return set == null ? null : set.getMeasurementScores();
    }

    /** The starting set's scores with the date it was saved; empty when none was saved. */
    StartingPointScore[] startingScores(int diaryId) {
        MeasurementScores[] scores = scores(diaryId, settings.getStartingPointTypeId());
        if (scores == null) return new StartingPointScore[0];
        StartingPointScore[] start = GSON.fromJson(GSON.toJsonTree(scores), StartingPointScore[].class);
        for (StartingPointScore s : start) s.setMeasurementDate(savedOn.get(s.getMeasurementSetId()));
        return start;
    }

    void deleteDiary(int diaryId) {
        sets.values().removeIf(set -> {
            if (set.getDiaryId() != diaryId) return false;
            savedOn.remove(set.getMeasurementSetId());
            return true;
        });
    }

    private static MeasurementSetResponse answer(MeasurementSet set) {
        MeasurementSetResponse answer = new MeasurementSetResponse();
        answer.setMeasurementSet(set);
        answer.setResponseInfo(ok());
        return answer;
    }
}

/*
 * Part of the stand-in for the app's backend server, which cannot be had: diaries, their contracts
 * and weeks, and the diary summary sent by e-mail (to the outbox).
 */
package server;

import static server.BackendServer.*;

import com.dalnelin.model.Settings;
import com.dalnelin.model.User;
import com.dalnelin.model.diary.*;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.*;

class Diaries {
    private final BackendServer server;
    private final Settings settings;
    private final Measures measures;
    private final Map<Integer, Diary> diaries = new HashMap<>();
    private final Map<Integer, Contract> contracts = new HashMap<>();
    private final Map<String, DiaryWeek> weeks = new HashMap<>();
    private int lastDiaryId, lastContractId, lastWeekId;

    Diaries(BackendServer server, Measures measures) {
        this.server = server;
        this.settings = server.accounts.settings;
        this.measures = measures;
    }

    void register(Map<String, Call> calls) {
        calls.put("ListDiary", (user, body) -> {
            Diary[] list = diaries.values().stream()
                    .filter(d -> d.getUserToken().equals(user.getUserToken()))
                    .sorted(Comparator.comparingInt(Diary::getDiaryId).reversed()).toArray(Diary[]::new);
            for (int i = 0; i < list.length; i++) list[i].setCurrent(i == 0);
            ListDiary answer = new ListDiary();
            answer.setDiaryList(list);
            answer.setContractMinDate(today());
            answer.setDiaryAllowCreate(true);
            answer.setUser(user);
            answer.setResponseInfo(ok());
            return answer;
        });
        calls.put("CreateDiary", (user, body) -> {
            if (empty(str(body, "Description"))) throw new Refused("Please enter a name for your diary.");
            if (num(body, "DistancePreferenceId") != 0) server.accounts.setDistance(user, num(body, "DistancePreferenceId"));
            Diary diary = new Diary();
            diary.setDiaryId(++lastDiaryId);
            diary.setDescription(str(body, "Description"));
            diary.setUserToken(user.getUserToken());
            diary.setCreateDate(wireDate(LocalDate.now()));
            diary.setContractStartDate(wireDate(LocalDate.now()));
            diary.setCurrentWeekId(1);
            diaries.put(diary.getDiaryId(), diary);
            CreateDiary answer = new CreateDiary();
            answer.setDiary(diary);
            answer.setResponseInfo(ok());
            return answer;
        });
        calls.put("DeleteDiary", (user, body) -> {
            int id = own(user, num(body, "DiaryId")).getDiaryId();
            diaries.remove(id);
            contracts.remove(id);
            weeks.values().removeIf(w -> w.getDiaryId() == id);
            measures.deleteDiary(id);
            return Accounts.done("Your diary was deleted.");
        });
        calls.put("GetContract", (user, body) -> {
            int id = own(user, num(body, "DiaryId")).getDiaryId();
            Contract contract = contracts.get(id);
            if (contract == null) {
                contract = new Contract();
                contract.setDiaryId(id);
            }
            return contractAnswer(contract);
        });
        calls.put("SaveContract", (user, body) -> {
            Contract contract = GSON.fromJson(body.get("Contract"), Contract.class);
            Diary diary = own(user, contract.getDiaryId());
            if (empty(contract.getContractStartDate())) throw new Refused("Please choose a start date.");
            if (empty(contract.getDaysPerWeek())) throw new Refused("Please choose how many days a week you will walk.");
            if (empty(contract.getTimeDistanceValue())) throw new Refused("Please enter how long or how far you will walk.");
            LocalDate start = startOf(contract);
            double goal;
            try {
                goal = Double.parseDouble(contract.getDaysPerWeek().trim()) * Double.parseDouble(contract.getTimeDistanceValue().trim());
            } catch (NumberFormatException e) {
                throw new Refused("Days per week and time or distance must be numbers.");
            }
            Contract old = contracts.get(diary.getDiaryId());
            contract.setContractId(old != null ? old.getContractId() : ++lastContractId);
            contracts.put(diary.getDiaryId(), contract);
            diary.setHasContract(true);
            diary.setContractId(contract.getContractId());
            diary.setContractStartDate(wireDate(start));
            diary.setWeeklyGoalValue((int) Math.round(goal));
            diary.setWeeklyGoalUnits(contract.getTimeDistanceUnits() == 1 ? "Minutes"
                    : user.getDistanceName() != null ? user.getDistanceName() : "Miles");
            return contractAnswer(contract);
        });
        calls.put("GetDiaryWeek", (user, body) -> {
            Diary diary = own(user, num(body, "DiaryId"));
            Contract contract = contracts.get(diary.getDiaryId());
            if (contract == null) throw new Refused("Please complete your contract first");
            int weekId = num(body, "WeekId");
            if (weekId < 1 || weekId > settings.getContractLengthWeeks())
                throw new Refused("This week is not part of your programme.");
            DiaryWeek week = weeks.get(diary.getDiaryId() + "/" + weekId);
            return weekAnswer(week != null ? week : newWeek(diary, contract, weekId));
        });
        calls.put("SaveDiaryWeek", (user, body) -> {
            DiaryWeek week = GSON.fromJson(body.get("DiaryWeek"), DiaryWeek.class);
            Diary diary = own(user, week.getDiaryId());
            DiaryWeek old = weeks.get(diary.getDiaryId() + "/" + week.getWeekId());
            week.setDiaryWeekId(old != null ? old.getDiaryWeekId() : ++lastWeekId);
            if (!empty(week.getDiaryDescription())) diary.setDescription(week.getDiaryDescription());
            diary.setCurrentWeekId(week.getWeekId());
            weeks.put(diary.getDiaryId() + "/" + week.getWeekId(), week);
            return weekAnswer(week);
        });
        calls.put("EmailDiary", (user, body) -> {
            Diary diary = own(user, num(body, "DiaryId"));
            server.mail("To: " + user.getEmail() + "\nSubject: Your walking diary: " + diary.getDescription(),
                    summary(diary));
            AssessingEmailDiaryResponse answer = new AssessingEmailDiaryResponse();
            answer.setResponseInfo(info(true, "Your diary was sent to " + user.getEmail() + "."));
            return answer;
        });
    }

    /** The user's diary of that id; any other is refused. */
    Diary own(User user, int diaryId) {
        Diary diary = diaries.get(diaryId);
        if (diary == null || !diary.getUserToken().equals(user.getUserToken()))
            throw new Refused("This diary was not found.");
        return diary;
    }

    private static LocalDate startOf(Contract contract) {
        try {
            return LocalDate.parse(contract.getContractStartDate().trim(), MDY);
        } catch (DateTimeParseException e) {
            throw new Refused("Please choose a valid start date.");
        }
    }

    private DiaryWeek newWeek(Diary diary, Contract contract, int weekId) {
        LocalDate first = startOf(contract).plusDays(7L * (weekId - 1));
        DiaryWeek week = new DiaryWeek();
        week.setDiaryId(diary.getDiaryId());
        week.setWeekId(weekId);
        week.setWeekDisplayName("Week " + weekId + ": " + first.format(MDY) + " - " + first.plusDays(6).format(MDY));
        week.setContractStartDate(contract.getContractStartDate());
        week.setDiaryDescription(diary.getDescription());
        week.setWeeklyGoalValue(diary.getWeeklyGoalValue());
        week.setWeeklyGoalUnits(diary.getWeeklyGoalUnits());
        week.setStartingPointScore(measures.startingScores(diary.getDiaryId()));
        DiaryDays[] days = new DiaryDays[7];
        for (int i = 0; i < 7; i++) {
            LocalDate date = first.plusDays(i);
            days[i] = new DiaryDays();
            days[i].setDayId(i + 1);
            days[i].setDayLongName(date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
            days[i].setDayShortName(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
            days[i].setDiaryId(diary.getDiaryId());
            days[i].setUnitsDescription(diary.getWeeklyGoalUnits());
        }
        week.setDiaryDays(days);
        return week;
    }

    private String summary(Diary diary) {
        StringBuilder text = new StringBuilder("Diary: " + diary.getDescription() + "\n");
        scores(text, "Starting point", measures.scores(diary.getDiaryId(), settings.getStartingPointTypeId()));
        scores(text, "Ending point", measures.scores(diary.getDiaryId(), settings.getEndingPointTypeId()));
        Contract c = contracts.get(diary.getDiaryId());
        if (c != null) {
            text.append("\nContract\n");
            String[][] lines = {{"Start date", c.getContractStartDate()}, {"End date", c.getContractEndDate()},
                    {"Days per week", c.getDaysPerWeek()},
                    {"Each time", c.getTimeDistanceValue() + " " + diary.getWeeklyGoalUnits()},
                    {"Time of day", c.getTimeOfDay()}, {"Sessions", c.getNumberOfSessions()},
                    {"Reward midway", c.getRewardMiddle()}, {"Reward at the end", c.getRewardEnd()}};
            for (String[] line : lines)
                if (!empty(line[1])) text.append("  ").append(line[0]).append(": ").append(line[1]).append('\n');
        }
        for (int w = 1; w <= settings.getContractLengthWeeks(); w++) {
            DiaryWeek week = weeks.get(diary.getDiaryId() + "/" + w);
            if (week == null) continue;
            text.append('\n').append(week.getWeekDisplayName()).append('\n');
            double total = 0;
            for (DiaryDays day : week.getDiaryDays()) {
                text.append("  ").append(day.getDayLongName()).append(": ")
                        .append(empty(day.getNumberValue()) ? "-" : day.getNumberValue())
                        .append(empty(day.getNote()) ? "" : " (" + day.getNote() + ")").append('\n');
                try {
                    if (!empty(day.getNumberValue())) total += Double.parseDouble(day.getNumberValue().trim());
                } catch (NumberFormatException e) {
                    // a day with no number counts as nothing
                }
            }
            text.append("  Total: ").append(number(total)).append(" of ").append(diary.getWeeklyGoalValue())
                    .append(' ').append(diary.getWeeklyGoalUnits()).append('\n');
        }
        return text.toString();
    }

    private static void scores(StringBuilder text, String title, MeasurementScores[] scores) {
        if (scores == null) return;
        text.append('\n').append(title).append('\n');
        for (MeasurementScores s : scores)
            text.append("  ").append(s.getCategoryName()).append(": ").append(s.getScore()).append(" - ")
                    .append(s.getScoreDescription().replaceAll("<[^>]*>", "")).append('\n');
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static ContractResponse contractAnswer(Contract contract) {
        ContractResponse answer = new ContractResponse();
        answer.setContract(contract);
        answer.setResponseInfo(ok());
        return answer;
    }

    private static DiaryWeekResponse weekAnswer(DiaryWeek week) {
        DiaryWeekResponse answer = new DiaryWeekResponse();
        answer.setDiaryWeek(week);
        answer.setResponseInfo(ok());
        return answer;
    }
}

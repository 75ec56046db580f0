/*
 * Pairs one Diary, held in workSpec, with a list of DiaryTag values, held in constraints; both
 * fields are public and mutable.
 */
package schedule;

import app.diary.model.Diary;
import app.diary.model.DiaryTag;

import java.util.List;

public class ScheduleItem {

    public Diary workSpec;
    public List<DiaryTag> constraints;

    public ScheduleItem(Diary workSpec, List<DiaryTag> constraints) {
        this.workSpec = workSpec;
        this.constraints = constraints;
    }

}

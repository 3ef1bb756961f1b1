/*
 * Immutable view model for one footprint row: its title, time and cell style enum.
 */
package core_lib.domainbean_model.FootPrintList;

import core_lib.global_data_cache.GlobalConstant;

import java.util.Calendar;

/**
 * 足迹cell显示的内容: 标题, 时间和cell的样式.
 */
public class CellOfFootPrint {

    private final String title;
    /**
     * The Calendar is kept by reference, so changing it after construction, or through getTime,
     * changes this cell's time as well.
     */
    private final Calendar time;
    private final GlobalConstant.FootPrintCellType cellType;

    public CellOfFootPrint(String title, Calendar time, GlobalConstant.FootPrintCellType cellType) {
        this.title = title;
        this.time = time;
        this.cellType = cellType;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "CellOfFootPrint{" +
                "title='" + title + '\'' +
                ", time=" + time +
                ", cellType=" + cellType +
                '}';
    }
}

/* Stand-in: JExcelAPI's Sheet (and its Cell, as r.Cell) under the obfuscated names the app uses; hands on to jxl. */
package b;

import jxl.Sheet;

public class r {
    private final Sheet sheet;

    r(Sheet sheet) {
        this.sheet = sheet;
    }

    /** getRows */
    public int a() {
        return sheet.getRows();
    }

    /** getColumns */
    public int b() {
        return sheet.getColumns();
    }

    /** getCell(column, row) */
    public Cell a(int column, int row) {
        return new Cell(sheet.getCell(column, row));
    }

    public static class Cell {
        private final jxl.Cell cell;

        Cell(jxl.Cell cell) {
            this.cell = cell;
        }

        /** getContents */
        public String d() {
            return cell.getContents();
        }
    }
}

/* Stand-in: JExcelAPI's Workbook under the obfuscated name the app uses; hands each call on to jxl.Workbook. */
package b;

import java.io.InputStream;

import jxl.Workbook;

public class u {
    private final Workbook workbook;

    private u(Workbook workbook) {
        this.workbook = workbook;
    }

    /** getWorkbook */
    public static u a(InputStream in) throws Exception {
        return new u(Workbook.getWorkbook(in));
    }

    /** getSheets */
    public r[] a() {
        jxl.Sheet[] sheets = workbook.getSheets();
        r[] result = new r[sheets.length];
        for (int i = 0; i < sheets.length; i++) {
            result[i] = new r(sheets[i]);
        }
        return result;
    }

    /** getSheet(int) */
    public r a(int index) {
        return new r(workbook.getSheet(index));
    }

    /** getSheet(String) */
    public r a(String name) {
        return new r(workbook.getSheet(name));
    }

    /** close */
    public void c() {
        workbook.close();
    }
}

/*
 * Renders the fields of LPBean and PcyqsBean records as text in a TextView. setText and setText3
 * read only the first LPBean in the list and emit one labelled segment per non-null field: setText
 * builds a single sentence with the values in red, and setText3 builds plain newline-separated
 * lines. setText2 builds a fixed sentence from every PcyqsBean field. In the coloured forms, the
 * start and end offset of each value are captured while the string grows, and ForegroundColorSpans
 * are then laid over them on a SpannableStringBuilder. Compact date strings are reformatted by
 * fixed-position substrings.
 */
package com.obrilio.trainexpress.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obrilio.trainexpress.activity.bjlp.bean.LPBean;
import com.obrilio.trainexpress.activity.bjlp.bean.PcyqsBean;

import java.util.ArrayList;
import java.util.List;

public class TextUtil {
    /**
     * Builds one sentence from the first record and skips every null field; each included value is
     * coloured red, while labels and punctuation keep the default colour.
     */
    public static void setText(List<LPBean> tbWlDjdbLp, TextView contentTv) {
        // Only element 0 is read, so an empty list throws IndexOutOfBoundsException.
        String freightannalcode = tbWlDjdbLp.get(0).getFreightannalcode();
        String transclass = tbWlDjdbLp.get(0).getTransclass();
        String waybillcode = tbWlDjdbLp.get(0).getWaybillcode();
        String planno = tbWlDjdbLp.get(0).getPlanno();
        String carrydate = tbWlDjdbLp.get(0).getCarrydate();
        String sendstation = tbWlDjdbLp.get(0).getSendstation();
        String shipper = tbWlDjdbLp.get(0).getShipper();
        String arrivestation = tbWlDjdbLp.get(0).getArrivestation();
        String consignee = tbWlDjdbLp.get(0).getConsignee();
        String truckcode = tbWlDjdbLp.get(0).getTruckcode();
        String unloadstartdate = tbWlDjdbLp.get(0).getUnloadstartdate();
        String unloadenddate = tbWlDjdbLp.get(0).getUnloadenddate();
        // Parallel lists: entry i of redStart, redEnd and colorSpans describe the same span, so
        // each branch must add to all three together or the loop below pairs the wrong offsets.
        List<Integer> redStart = new ArrayList<>();
        List<Integer> redEnd = new ArrayList<>();
        List<ForegroundColorSpan> colorSpans = new ArrayList<>();
        // Starts empty so that when freightannalcode is null, later branches still compute offsets
        // from the real length; the text then begins with a comma.
        String content = "";
        if (freightannalcode != null) {
            content = "        您的货运记录号为:" + freightannalcode;
            // 17 is the prefix length, eight spaces plus the nine characters of the label and
            // colon, so a 6-character code is coloured from 17 to 23.
            redStart.add(17);
            redEnd.add(17 + freightannalcode.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));
        }
        if (transclass != null) {
            content += ",办理种别" + transclass;
            // The value ends the string, so its span runs from length minus value length up to
            // length; for example, 30 characters after appending a 2-character value gives 28 to
            // 30.
            redStart.add(content.length() - transclass.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));
        }
        if (waybillcode != null) {
            content += ",运单号码" + waybillcode;
            redStart.add(content.length() - waybillcode.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));
        }
        if (planno != null) {
            content += ",运输号码" + planno;
            redStart.add(content.length() - planno.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));
        }
        if (carrydate != null) {
            // Expects at least eight characters in year, month, day digit order, and shorter input
            // throws StringIndexOutOfBoundsException; the result is 10 characters with dashes
            // after the fourth and sixth digits.
            String date = carrydate.substring(0, 4) + "-" + carrydate.substring(4, 6) + "-" + carrydate.substring(6, 8);
            content += " 于" + date + "承运";
            // Two characters follow the date, so both ends are moved back by 2 and only the date
            // is coloured.
            redStart.add(content.length() - date.length() - 2);
            redEnd.add(content.length() - 2);
            colorSpans.add(new ForegroundColorSpan(Color.RED));
        }
        if (sendstation != null) {
            content += ",发站" + sendstation;
            redStart.add(content.length() - sendstation.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));
        }
        if (shipper != null) {
            content += ",托运人" + shipper;
            redStart.add(content.length() - shipper.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));
        }
        if (arrivestation != null) {
            content += ",到站" + arrivestation;
            redStart.add(content.length() - arrivestation.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));

        }
        if (consignee != null) {
            content += ",收货人" + consignee;
            redStart.add(content.length() - consignee.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));

        }
        if (truckcode != null) {
            content += ",第" + truckcode + "次列车";
            // Three characters follow the train code, so both ends are moved back by 3.
            redStart.add(content.length() - truckcode.length() - 3);
            redEnd.add(content.length() - 3);
            colorSpans.add(new ForegroundColorSpan(Color.RED));

        }
        if (unloadstartdate != null) {
            // Needs at least 14 characters, which become a 19-character date-time with dashes, a
            // space and colons; shorter input throws StringIndexOutOfBoundsException.
            String date = unloadstartdate.substring(0, 4) + "-" + unloadstartdate.substring(4, 6) + "-" + unloadstartdate.substring(6, 8) + " " + unloadstartdate.substring(8, 10) + ":" + unloadstartdate.substring(10, 12) + ":" + unloadstartdate.substring(12, 14);
            content += ",到达" + date;
            redStart.add(content.length() - date.length());
            redEnd.add(content.length());
            colorSpans.add(new ForegroundColorSpan(Color.RED));

        }
        if (unloadenddate != null) {
            String date = unloadenddate.substring(0, 4) + "-" + unloadenddate.substring(4, 6) + "-" + unloadenddate.substring(6, 8) + " " + unloadenddate.substring(8, 10) + ":" + unloadenddate.substring(10, 12) + ":" + unloadenddate.substring(12, 14);
            content += ",开始卸车" + date + "卸完";
            // As with the carry date, the 2-character suffix after the date is left out of the
            // span.
            redStart.add(content.length() - date.length() - 2);
            redEnd.add(content.length() - 2);
            colorSpans.add(new ForegroundColorSpan(Color.RED));

        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Spans are applied only once the text is final; EXCLUSIVE_EXCLUSIVE keeps a span from
        // growing when text is later inserted at its edges.
        for (int i = 0; i < redStart.size(); i++) {
            builder.setSpan(colorSpans.get(i), redStart.get(i), redEnd.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(builder);
    }

    /**
     * Unlike setText, every field is included with no null checks, and string concatenation and
     * StringBuilder.append write a null String as the text null, which is then coloured like a
     * real value.
     */
    public static void setText2(PcyqsBean pcyqs, TextView contentTv) {
        String code = pcyqs.getCode();
        String mainsend = pcyqs.getMainsend();
        String carrydate = pcyqs.getCarrydate();
        String sendstation = pcyqs.getSendstation();
        String arrivestation = pcyqs.getArrivestation();
        String shipper = pcyqs.getShipper();
        String consignee = pcyqs.getConsignee();
        String transclass = pcyqs.getTransclass();
        String waybillcode = pcyqs.getWaybillcode();
        String goods = pcyqs.getGoods();
        String compensatefee = pcyqs.getCompensatefee();
        String requiredate = pcyqs.getRequiredate();
        String requirefee = pcyqs.getRequirefee();
        String consigndate = pcyqs.getConsigndate();
        String accidentcategory = pcyqs.getAccidentcategory();
        String accidentname = pcyqs.getAccidentname();
        String compensatefeeupper = pcyqs.getCompensatefeeupper();
        // Five spaces take the place of a missing recipient so that its slot keeps visible width.
        if (mainsend == null) {
            mainsend = "     ";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("第" + code);
        // Marks the end of code; its start is 1, the length of the single character appended in
        // front of it.
        int postionCode = builder.length();
        builder.append("号\n主送:");
        // Each numbered pair brackets one appended value: the first is read just before the append
        // and the second just after, so any text inserted between them would widen the red span.
        int postionMainsend1 = builder.length();
        builder.append(mainsend);
        int postionMainsend2 = builder.length();
        builder.append("       关于");
        int postionToacrry1 = builder.length();
        builder.append(carrydate);
        int postionToacrry2 = builder.length();
        builder.append("由");
        int postionAccid1 = builder.length();
        builder.append(sendstation);
        int postionAccid2 = builder.length();
        builder.append("站承运到");
        int postionInste1 = builder.length();
        builder.append(arrivestation);
        int postionInste2 = builder.length();
        builder.append("站,托运人");
        int postionFerry1 = builder.length();
        builder.append(shipper);
        int postionFerry2 = builder.length();
        builder.append(",收货人");
        int postionNaclast1 = builder.length();
        builder.append(consignee);
        int postionNaclast2 = builder.length();
        builder.append(",办理种别");
        int postionNacfirst1 = builder.length();
        builder.append(transclass);
        int postionNacfirst2 = builder.length();
        builder.append(",货票第");
        int postionPaydate1 = builder.length();
        builder.append(waybillcode);
        int postionPaydate2 = builder.length();
        builder.append("号,货物品名");
        int postionNacname1 = builder.length();
        builder.append(goods);
        int postionNacname2 = builder.length();
        builder.append(",发生");
        int postionDate1 = builder.length();
        // Category and name are joined with no separator and share one span.
        builder.append(accidentcategory + accidentname);
        int postionDate2 = builder.length();
        builder.append("货物损失,赔偿要求人于");
        int postionPostage1 = builder.length();
        builder.append(requiredate);
        int postionPostage2 = builder.length();
        builder.append("要求铁路赔(补)偿");
        int postionReq1 = builder.length();
        builder.append(requirefee);
        int postionReq2 = builder.length();
        builder.append("元一案,于");
        int postionPrc1 = builder.length();
        builder.append(consigndate);
        int postionPrc2 = builder.length();
        builder.append("受理,经审定同意赔(补)偿");
        int postionPcs1 = builder.length();
        builder.append(compensatefee);
        int postionPcs2 = builder.length();
        builder.append("元（大写）。");
        int postionTc1 = builder.length();
        builder.append(compensatefeeupper);
        int postionTc2 = builder.length();

        // Each setSpan call gets a new ForegroundColorSpan, because setting one span object again
        // moves it rather than adding a second range.
        SpannableStringBuilder builder2 = new SpannableStringBuilder(builder.toString());
        // Starting at 1 leaves the leading character uncoloured.
        builder2.setSpan(new ForegroundColorSpan(Color.RED), 1, postionCode, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionMainsend1, postionMainsend2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionToacrry1, postionToacrry2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionAccid1, postionAccid2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionInste1, postionInste2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionFerry1, postionFerry2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionNaclast1, postionNaclast2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionNacfirst1, postionNacfirst2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionPaydate1, postionPaydate2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionNacname1, postionNacname2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionDate1, postionDate2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionPostage1, postionPostage2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionReq1, postionReq2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionPrc1, postionPrc2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionPcs1, postionPcs2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.RED), postionTc1, postionTc2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(builder2);
    }

    /**
     * Reads the same fields as setText but writes plain labelled lines with no colouring; dates
     * are reformatted first so that the append steps stay uniform.
     */
    public static void setText3(List<LPBean> tbWlDjdbLp, TextView contentTv) {
        String freightannalcode = tbWlDjdbLp.get(0).getFreightannalcode();
        String transclass = tbWlDjdbLp.get(0).getTransclass();
        String waybillcode = tbWlDjdbLp.get(0).getWaybillcode();
        String planno = tbWlDjdbLp.get(0).getPlanno();
        String carrydate = tbWlDjdbLp.get(0).getCarrydate();
        String sendstation = tbWlDjdbLp.get(0).getSendstation();
        String shipper = tbWlDjdbLp.get(0).getShipper();
        String arrivestation = tbWlDjdbLp.get(0).getArrivestation();
        String consignee = tbWlDjdbLp.get(0).getConsignee();
        String truckcode = tbWlDjdbLp.get(0).getTruckcode();
        String unloadstartdate = tbWlDjdbLp.get(0).getUnloadstartdate();
        String unloadenddate = tbWlDjdbLp.get(0).getUnloadenddate();
        // The same 14-character minimum as in setText applies; the variable is overwritten with
        // its formatted form.
        if (unloadstartdate != null) {
            String date = unloadstartdate.substring(0, 4) + "-" + unloadstartdate.substring(4, 6) + "-" + unloadstartdate.substring(6, 8) + " " + unloadstartdate.substring(8, 10) + ":" + unloadstartdate.substring(10, 12) + ":" + unloadstartdate.substring(12, 14);
            unloadstartdate = date;
        }
        if (unloadenddate != null) {
            String date = unloadenddate.substring(0, 4) + "-" + unloadenddate.substring(4, 6) + "-" + unloadenddate.substring(6, 8) + " " + unloadenddate.substring(8, 10) + ":" + unloadenddate.substring(10, 12) + ":" + unloadenddate.substring(12, 14);
            unloadenddate = date;
        }
        if (carrydate != null) {
            // This date form uses the year, month and day unit characters instead of dashes.
            String date = carrydate.substring(0, 4) + "年" + carrydate.substring(4, 6) + "月" + carrydate.substring(6, 8) + "日";
            carrydate = date;
        }
        StringBuilder builder = new StringBuilder();
        // This first line is appended without a null check, so a null code shows as the text null;
        // every later line starts with a newline, so the result has no trailing newline.
        builder.append("货运记录号:" + freightannalcode);
        if (transclass != null) {
            builder.append("\n办理种别:" + transclass);
        }
        if (waybillcode != null) {
            builder.append("\n运单号码:" + waybillcode);
        }
        if (planno != null) {
            builder.append("\n运输号码:" + planno);
        }
        if (carrydate != null) {
            builder.append("\n承运时间" + carrydate);
        }
        if (sendstation != null) {
            builder.append("\n发站:" + sendstation);
        }
        if (shipper != null) {
            builder.append("\n托运人:" + shipper);
        }
        if (arrivestation != null) {
            builder.append("\n到站:" + arrivestation);
        }
        if (consignee != null) {
            builder.append("\n收货人:" + consignee);
        }
        if (truckcode != null) {
            builder.append("\n第" + truckcode + "次列车");
        }
        if (unloadstartdate != null) {
            builder.append("\n到达时间:" + unloadstartdate);
        }
        if (unloadenddate != null) {
            builder.append("\n卸车时间:" + unloadenddate);
        }

        contentTv.setText(builder.toString());
    }
}

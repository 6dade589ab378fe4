/*
 * Formats, parses and shifts dates and durations for display, using pattern constants for numeric
 * and Chinese-style date text. Date-text helpers use either java.time (LocalDate with
 * DateTimeFormatter) or SimpleDateFormat, and the SimpleDateFormat paths use the device's default
 * time zone and locale. Duration helpers take milliseconds or seconds and split them into hours,
 * minutes and seconds by integer division. No state is kept between calls, and each call builds
 * its own formatter, so no SimpleDateFormat instance is shared between threads.
 */
package com.lorlavio.classroom.refactor.utils

import android.annotation.SuppressLint
import android.icu.util.Calendar
import android.icu.util.TimeZone
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object DateUtils {

    const val DATE_M_D: String = "MM-dd"
    const val DATE_H_M: String = "HH:mm"

    const val DATE_FORMAT: String = "yyyy-MM-dd"
    /**
     * "yyyy-MM-dd HH:mm"
     */
    const val BRANCH_FORMAT: String = "yyyy-MM-dd HH:mm"

    const val TIME_FORMAT: String = "yyyy-MM-dd HH:mm:ss"

    const val TIME_H_M_S: String = "HH:mm:ss"

    const val DATE_FORMAT_C_D: String = "yyyy年MM月dd日"

    const val DATE_FORMAT_C_D_S: String = "yyyy年MM月dd日 HH:mm:ss"

    const val DATE_FORMAT_C_M: String = "yyyy年MM月"


    /**
     * Compares the calendar day of time with today in the default time zone, whatever the clock
     * time of either.
     */
    fun isToday(time: Date): Boolean {
        return isThisTime(time, "yyyy-MM-dd")
    }

    @SuppressLint("SimpleDateFormat")
    fun getTodayDate(format: String = "yyyy-MM-dd"): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val date = Date()
        return sdf.format(date)
    }

    /**
     * Compares formatted text rather than fields, so the pattern sets the granularity: with
     * yyyy-MM-dd two instants match on the same day, and with HH:mm added they would also have to
     * share the minute.
     */
    @SuppressLint("SimpleDateFormat")
    private fun isThisTime(date: Date, pattern: String): Boolean {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val param = sdf.format(date) // 参数时间
        val now = sdf.format(Date()) // 当前时间
        return param == now
    }

    /**
     * Input that does not match DATE_FORMAT makes LocalDate.parse throw DateTimeParseException,
     * which is not caught here; zero padding is kept in the output.
     */
    fun formatDate(inputDate: String): String {
        // 解析输入的日期字符串为LocalDate对象
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        val date = LocalDate.parse(inputDate, formatter)

        // 将LocalDate对象格式化为"yyyy年MM月dd日"格式
        val outputFormatter =
            DateTimeFormatter.ofPattern(DATE_FORMAT_C_D)
        return date.format(outputFormatter)
    }

    /**
     * Returns the day of month without padding, so a day part of 05 yields 5. SimpleDateFormat is
     * lenient by default, so an out-of-range day rolls over instead of failing, while text it
     * cannot read throws ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun extractDayWithoutLeadingZero(dateString: String): String {
        // 将字符串解析为Date对象

        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)
        // 使用Calendar来获取日期
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // 获取天，并转换为字符串
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    /**
     * Negative input is clamped to zero, leftover milliseconds are dropped, and hours are unpadded
     * and shown only from one hour up: 3,725,000 ms gives 1:02:05 and 125,000 ms gives 02:05.
     */
    fun formatMs(ms: Long): String {
        val sec = (ms / 1000).coerceAtLeast(0)
        val h = (sec / 3600)
        val m = (sec / 60) % 60
        val s = sec % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s)
        else "%02d:%02d".format(m, s)
    }

    /**
     * Unlike formatMs, this keeps the sign and pads hours: -65,000 ms gives -01:05 and 3,725,000
     * ms gives 01:02:05.
     */
    fun formatDuration(ms: Long): String {
        val isNegative = ms < 0
        val totalSeconds = Math.abs(ms) / 1000
        val seconds = (totalSeconds % 60).toInt()
        val minutes = ((totalSeconds / 60) % 60).toInt()
        val hours = (totalSeconds / 3600).toInt()

        val timeString = if (hours > 0) { // 时、分、秒
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {// 分、秒
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        return if (isNegative) { // 正负数
            "-$timeString"
        } else {
            timeString
        }
    }


    /**
     * 将日期字符串转换为时间戳
     * 在日期上增加指定的分钟数（默认15分钟）
     *
     * @param dateStr          输入日期字符串（格式：yyyy-MM-dd HH:mm:ss）
     * @param minutesToAdd     要增加的分钟数（默认15）
     * @return 增加分钟后的时间戳（毫秒）
     */
    @SuppressLint("SimpleDateFormat")
    fun convertToTimestampWithMinutesLegacy(
        dateStr: String,
        minutesToAdd: Long = 15
    ): Long {

        // 使用SimpleDateFormat解析原始日期
        val inputSdf = SimpleDateFormat(TIME_FORMAT)
        inputSdf.timeZone = inputSdf.timeZone

        // Text not matching TIME_FORMAT makes parse throw ParseException; the text is read in the
        // default time zone of inputSdf.
        val date: Date = inputSdf.parse(dateStr) ?: throw IllegalArgumentException("日期格式不匹配")

        // 使用Calendar增加分钟
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.time = date
        // minutesToAdd is cut to Int before adding; a time read as 10:50:00 plus the default 15
        // gives the millis of 11:05:00, and a negative value moves it back.
        calendar.add(Calendar.MINUTE, minutesToAdd.toInt())

        return calendar.timeInMillis
    }


    /**
     * 时间戳转换为字符串格式
     */
    @JvmStatic
    fun convertToString(time: Long, format: String): String {
        // Zero or negative timestamps give an empty string rather than a formatted epoch date.
        return if (time > 0L) SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
        else ""
    }

    /**
     * Null or empty input returns an empty string; other input must be yyyy-MM-dd or parse throws.
     * LocalDate handles month and year borders, so a day part of 03 moves back into the previous
     * month.
     */
    fun getSevenDaysBefore(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val localDate = LocalDate.parse(dateStr, formatter)
        return localDate.minusDays(7).format(formatter)
    }

    fun getSevenDaysAfter(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val localDate = LocalDate.parse(dateStr, formatter)
        return localDate.plusDays(7).format(formatter)
    }


    /**
     * Only non-zero units are written: 3661 gives 1时1分1秒, 3600 gives 1时, 0 gives 0秒, and negative
     * input gives 无效时间.
     */
    fun formatTime(totalSeconds: Long): String {
        if (totalSeconds < 0) return "无效时间"

        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        val parts = mutableListOf<String>()
        if (hours > 0) parts.add("${hours}时")
        if (minutes > 0) parts.add("${minutes}分")
        if (seconds > 0) parts.add("${seconds}秒")

        return parts.ifEmpty { listOf("0秒") }.joinToString("")
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(input: String?): String {
        if (input == null) return ""
        // Starts as the raw input, so when parsing fails the caught exception leaves the input to
        // be returned unchanged.
        var output: String = input
        try {
            // 定义输入和输出的时间格式
            val inputFormat: SimpleDateFormat =
                SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            val outputFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())

            // 解析输入字符串并格式化为新的格式
            val date = inputFormat.parse(input)
            output = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return output
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTimeByDay(input: String?): String {
        if (input == null) return ""
        var output: String = input
        try {
            // 定义输入和输出的时间格式
            val inputFormat: SimpleDateFormat =
                SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            val outputFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

            // 解析输入字符串并格式化为新的格式
            val date = inputFormat.parse(input)
            output = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return output
    }

    /**
     * Returns MM.dd. formatTimeByDay turns yyyy-MM-dd into yyyy.MM.dd and passes text it cannot
     * parse through unchanged, so both forms parse here and any other form makes LocalDate.parse
     * throw.
     */
    fun getMonthDay(date: String?): String {
        if (date.isNullOrEmpty()) return ""

        val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
        val dateLD = LocalDate.parse(formatTimeByDay(date), formatter)

        val month = "%02d".format(dateLD.monthValue)
        val day = "%02d".format(dateLD.dayOfMonth)

        return "$month.$day"
    }

    /**
     * 例如:48:00
     */
    @SuppressLint("DefaultLocale")
    fun formatSeconds(sec: Int): String {
        // Zero or negative seconds give an empty string; hours are padded and shown only from 3600
        // up, so 3725 gives 01:02:05.
        if (sec <= 0) return ""
        val h = sec / 3600
        val m = (sec % 3600) / 60
        val s = sec % 60
        return if (h > 0)
            "%02d:%02d:%02d".format(h, m, s)
        else
            "%02d:%02d".format(m, s)
    }

    /**
     * 秒转中文时长
     * - 自动省略为 0 的单位
     * - 只显示大于 0 的部分
     *
     * 示例：
     * 3600  -> 1小时
     * 3660  -> 1小时1分
     * 125   -> 2分5秒
     */
    @SuppressLint("DefaultLocale")
    fun formatSecondsToCnNonZero(sec: Int): String {
        // Zero or negative input gives an empty string rather than a zero unit.
        if (sec <= 0) return ""

        val h = sec / 3600
        val m = (sec % 3600) / 60
        val s = sec % 60

        val sb = StringBuilder()
        if (h > 0) sb.append("${h}小时")
        if (m > 0) sb.append("${m}分")
        if (s > 0) sb.append("${s}秒")

        return sb.toString()
    }


    /**
     * Formats the given epoch milliseconds, not the clock, in DATE_FORMAT_C_D_S with the default
     * zone.
     */
    fun currentTime(timestamp: Long): String {
        val sdf = SimpleDateFormat(DATE_FORMAT_C_D_S, Locale.getDefault())
        return sdf.format(Date(timestamp))
    }


    /**
     * Same layout as formatSeconds but with no guard, so 0 gives 00:00 instead of an empty string.
     */
    @SuppressLint("DefaultLocale")
    fun formatPublishSeconds(sec: Int): String {
        val h = sec / 3600
        val m = (sec % 3600) / 60
        val s = sec % 60

        return if (h > 0) {
            "%02d:%02d:%02d".format(h, m, s)
        } else {
            "%02d:%02d".format(m, s)
        }
    }

    /**
     * 将 yyyy.MM.dd 格式日期转为 yyyy年MM月dd日
     */
    fun formatDateCN(input: String): String {
        // Input not in yyyy.MM.dd makes LocalDate.parse throw DateTimeParseException.
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")

        val date = LocalDate.parse(input, inputFormatter)
        return date.format(outputFormatter)
    }


}

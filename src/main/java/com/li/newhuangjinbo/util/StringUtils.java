/*
 * Static text helpers used across the app. They check for empty values, split and join strings,
 * format numbers and distances, and validate e-mail, mobile-number and username formats. They also
 * build relative-time and date strings from "yyyy-MM-dd HH:mm:ss" text, parse URL queries, and
 * measure length with CJK characters weighted double. Most methods begin with isEmpty, so both
 * null and the literal text "null" count as empty, and the method then returns null, "" or 0.
 * URLRequest gets the query part from TruncateUrlPage, showTime falls back to showDate for times
 * older than a day, and inputFilter combines getCharacterNum with getSubString to cap an input
 * field.
 */
package com.li.newhuangjinbo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用字符串 处理
 * 
 */
public class StringUtils {

	/**
	 * 空字符串
	 * 
	 * @param input
	 * @return
	 */
	public static boolean isEmpty(String input) {
		// The literal text "null" also counts as empty, which catches values that were turned into
		// text from a null reference; whitespace-only input is not empty.
		if (input == null || "".equals(input) || "null".equals(input))
			return true;

		return false;
	}

	/**
	 * 字符串以空格拆分
	 */
	public static List<String> splitByBlank(String input) {
		if (isEmpty(input))
			return null;
		input = input.trim();
		// The regex splits on runs of whitespace, so "a  b" gives [a, b]; trimming first stops a
		// leading blank from producing an empty first item. Arrays.asList gives a fixed-size list,
		// so callers cannot add or remove items.
		return Arrays.asList(input.split("\\s{1,}"));
	}

	/**
	 * 字符串以,拆分
	 */
	public static List<String> splitByComma(String input) {
		if (isEmpty(input))
			return null;
		input = input.trim();
		// Empty pieces between separators stay: "a,,b" gives [a, , b]. String.split drops only the
		// trailing empty pieces.
		return Arrays.asList(input.split(","));
	}

	/**
	 * 字符串以-拆分
	 */
	public static List<String> splitByWhippletree(String input) {
		if (isEmpty(input))
			return null;
		input = input.trim();
		return Arrays.asList(input.split("-"));
	}

	/**
	 * 字符串以:拆分
	 */
	public static List<String> splitByColon(String input) {
		if (isEmpty(input))
			return null;
		input = input.trim();
		// Same handling as splitByComma, with ':' as the separator.
		return Arrays.asList(input.split(":"));
	}

	/**
	 * 将空格替换为逗号
	 */
	public static String blankReplace(String input) {
		// Each run of spaces becomes one comma, so "a  b c" becomes "a,b,c". Tabs are left alone
		// and the input is not trimmed, so a leading space gives a leading comma.
		if (isEmpty(input))
			return null;
		else
			return input.replaceAll(" {1,}", ",");
	}

	/**
	 * 对象转字符串
	 */
	public static String toString(Object object) {
		// The object itself is compared with "" and "null", so only a String or null can take the
		// empty branch; any other object goes through String.valueOf.
		if (object == null || "".equals(object) || "null".equals(object))
			return "";
		else
			return String.valueOf(object);
	}
	
	
	/**
	 * 对象转数字（整型）
	 */
	public static int toInt(Object object) {
		// Parses the object's string form, so "12" gives 12, but "1.5" or "abc" makes
		// Integer.parseInt throw NumberFormatException instead of giving 0.
		if (object != null && !"".equals(object)) 
			return Integer.parseInt(String.valueOf(object));
		 else 
			return 0;
	}
	
	
	/**
	 * 字符串转数字（整型）
	 */
	public static int toInt(String input) {
		// Only null and "" give 0; unlike isEmpty, the text "null" reaches parseInt and throws.
		if (input != null && !"".equals(input)) 
			return Integer.parseInt(input);
		 else 
			return 0;
	}
	
	
	
	/**
	 * 此方法描述的是：格式化数字，最多保留两位小数
	 * 
	 * @param price
	 * @return
	 */
	public static String doubleTo(double price) {

		// Uses the default locale, so digits are grouped and trailing zeros dropped: 1234.567
		// gives "1,234.57" and 3.10 gives "3.1" in an English locale.
		NumberFormat nf = NumberFormat.getNumberInstance();
		// 保留两位小数
		nf.setMaximumFractionDigits(2);

		return nf.format(price);
	}



	/**
	 * 此方法描述的是：将多少米转换多少公里，保留两位小数
	 * 
	 * @param length
	 * @return
	 */
	public static String round(String length) {
		String distance;
		// Works on the digit count of a metre value: fewer than 4 digits shows "<1km", and 6 or
		// more shows ">100km". For 4 or 5 digits the last three become the decimals and the final
		// digit is dropped without rounding: "12345" gives "12.34km" and "1500" gives "1.50km".
		int len = length.length();
		// 少于1千米的按1千米显示
		if (len < 4) {
			distance = "<1km";
		} else if (len >= 6) {
			distance = ">100km";
		} else {
			distance = length.substring(0, len - 3) + "." + length.substring(len - 3, len - 1) + "km";
		}
		return distance;
	}

	/**
	 * 此方法描述的是：判断是否为邮箱
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		if (isEmpty(email))
			return false;
		else {
			// [\w[.-]] is a class union of word characters, dot and hyphen. The whole input must
			// match a local part, '@', a domain, then a dot and a last label of word characters
			// only, so "a.b@c-d.com" passes and "a@b" fails.
			String regex = "[\\w[.-]]+@[\\w[.-]]+\\.[\\w]+";
			return Pattern.compile(regex).matcher(email).matches();
		}
	}



	/**
	 * 判断手机号码
	 */
	public static boolean isPhoneNumber(String telPhone) {
		if (TextUtils.isEmpty(telPhone))
			return false;

		// Only strings of exactly 11 ASCII digits get past this check and the digit loop below to
		// reach the pattern.
		if (telPhone.length() != 11)
			return false;

		for (int i = 0; i < 11; i++)
			if (!PhoneNumberUtils.isISODigit(telPhone.charAt(i)))
				return false;

		// A number passes when its first three digits are 13x, 145 or 147, 15x except 154, 16x,
		// 176 to 178, 18x or 19x, followed by eight more digits.
		Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57]|19[0-9]|16[0-9])[0-9]{8}$"); // 验证手机号
		Matcher m = p.matcher(telPhone);
		if (m.matches())
			return true;

		return false;
	}

	/**
	 * 改变编码
	 */
	public static String changeCharset(byte[] result, String charsetName) {
		try {
			// Decodes every byte with the named charset; an unknown charset name falls back to the
			// platform default instead of throwing.
			return new String(result, 0, result.length, charsetName);
		} catch (UnsupportedEncodingException e) {
			return new String(result, 0, result.length);
		}
	}

	/**
	 * Scans for runs of digits and dots and returns the first run whose length equals url_length:
	 * for "code 1234 then 56789" with 5 it returns "56789". Longer runs are not cut down, and ""
	 * comes back when no run fits.
	 */
	public static String getDynamicPassword(String message, int url_length) {
		if (isEmpty(message))
			return "";
		String result = "";
		Pattern p = Pattern.compile("[0-9\\.]+");
		Matcher m = p.matcher(message);
		while (m.find()) {
			if (m.group().length() == url_length) {
				result = m.group();
				break;
			}
		}
		return result;
	}

	/**
	 * 匹配百分比
	 */
	public static List<String> getDynamicPourcentage(String message) {
		if (isEmpty(message))
			return null;
		List<String> list = new ArrayList<String>();
		// Matches a whole or decimal number followed by '%', such as "12%" or "3.5%".
		Pattern p = Pattern.compile("\\d+(\\.\\d+)?%");
		Matcher m = p.matcher(message);
		while (m.find()) {
			list.add(m.group());
		}
		// Passing the matches through a HashSet removes repeats but also loses their order of
		// appearance.
		HashSet<String> duplicates = new HashSet<String>(list);
		list.clear();
		list.addAll(duplicates);
		
		duplicates.clear();
		return list;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String showTime(String time){
		long currentTimestamp = System.currentTimeMillis();
		long timestamp;
		String showTimeString = "";
		
			try {
				if (isEmpty(time)) {
					return "";
				}
				 // Parsing uses DATE_PATTERN in the default locale and time zone; text that
				 // doesn't fit is logged and gives "".
				 timestamp = new SimpleDateFormat(DATE_PATTERN).parse( time).getTime();
				 long MINUTE = 60;//60秒
				 long HOUR = 60 * MINUTE;//小时
				 long DAY = 24 * HOUR;//天
				 long elapsedSeconds = (currentTimestamp - timestamp) / 1000;
				 
				 // A time in the future gives "刚刚". 45 s gives "45秒前", and 150 s gives 150/60 + 1
				 // = "3分钟前". 7200 s gives 7200/60/60 = "2小时前". A day or more falls back to
				 // showDate's date part.
				 if (elapsedSeconds < 0) {
					showTimeString = "刚刚";
				} else if (elapsedSeconds >= 0 && elapsedSeconds < MINUTE) {
					showTimeString = elapsedSeconds + "秒前";
				} else if (elapsedSeconds >= MINUTE && elapsedSeconds < HOUR) {
					showTimeString = (elapsedSeconds / (MINUTE) + 1) + "分钟前";
				} else if (elapsedSeconds >= HOUR && elapsedSeconds < DAY) {
					showTimeString = (elapsedSeconds/(MINUTE)/(MINUTE)) + "小时前";
				} else {
					showTimeString = showDate(time);
				}
			
			} catch (ParseException e) {
				e.printStackTrace();
			}
		return showTimeString;
	}
	
	/**
	 * Shared by showTime and serviceTimeToYearDay.
	 */
	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
	
	public static String showDate(String time){
		if (isEmpty(time))
			return "";
		// Returns everything before the first space without parsing, so "yyyy-MM-dd HH:mm:ss" text
		// gives its "yyyy-MM-dd" part; text with no space comes back whole.
		String[] times = time.split(" ");
		return times[0];
	}

	/**
	 * 时间戳转时间
	 */
	public static String times(long timestamp) {
		Date date = new Date(timestamp);
		// Formats to the minute in the default locale and time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	/**
	 * 时间戳转星期
	 */
	private static String getWeek(long timestamp) {
		String week = null;
		Calendar calendar = Calendar.getInstance();
		Date date = new Date(timestamp);
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which the chain maps to 周日 through 周六.
		int weekInt = calendar.get(Calendar.DAY_OF_WEEK);
		if (weekInt == 1) {
			week = "周日";
		} else if (weekInt == 2) {
			week = "周一";
		} else if (weekInt == 3) {
			week = "周二";
		} else if (weekInt == 4) {
			week = "周三";
		} else if (weekInt == 5) {
			week = "周四";
		} else if (weekInt == 6) {
			week = "周五";
		} else if (weekInt == 7) {
			week = "周六";
		}
		return week;
	}

	@SuppressLint("SimpleDateFormat")
	public static String getDay(Object startDay, Object endDay, String format) {

		if (startDay == null || endDay == null)
			return "0";

		String days = "0";
		try {
			SimpleDateFormat myFormatter = new SimpleDateFormat(format);
			Date date1 = myFormatter.parse(String.valueOf(startDay));
			Date date2 = myFormatter.parse(String.valueOf(endDay));
			// Both strings are parsed with the caller's pattern, and the gap is reduced to whole
			// days, truncating toward zero. So 36 hours gives "1" and an end before the start
			// gives a negative count; a parse failure keeps "0".
			long diff = (date2.getTime() - date1.getTime()) / 1000;
			long day = diff / 60 / 60 / 24;
			days = String.valueOf(day);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;
	}


	/**
	 * 获取指定长度的字符串（中英文均可支持）
	 * @param line
	 * @param maxlength
	 * @return
	 */
	public static String getSubString(String line, int maxlength) {
		if (isEmpty(line))
			return "";

		String subString = "", temp;
		// count is the width used so far: a char in U+4E00–U+9FA5 costs 2 and any other char 1.
		// With maxlength 3, "ab中" gives "ab" (中 would bring the width to 4) and "a中b" gives "a中"
		// (width 3).
		for (int i = 0, count = 0; i < line.length();) {
			if (count >= maxlength) {
				break;
			} else {
				temp = line.substring(i, i + 1);
				if (temp.matches("[\u4E00-\u9FA5]")) {
					if (count >= maxlength - 1)
						break;
					else {
						subString += line.substring(i, i + 1);
						count += 2;
					}
				} else {
					subString += line.substring(i, i + 1);
					count += 1;
				}
			}
			i++;
		}
		return subString;
	}

	/**
	 * 验证字符串只是由数字加字母组成的 6-20位 字符
	 */
	public static boolean isMatchUsername(String string){
		if(!isEmpty(string)){
			// Six to twenty ASCII letters or digits, and the whole string must match.
			String regex = "[a-zA-Z0-9]{6,20}";
			return Pattern.compile(regex).matcher(string).matches();
		}
		else{
		   return false;
		}
	}
 
	/**
	 * 获取当前时间戳（毫秒）
	 * 
	 * @return
	 */
	public static String createTimestamp() {
		return String.valueOf(System.currentTimeMillis());
	}

	public static String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return formatter.format(date);
	}

	/**
	 * 比较时间
	 */
	public static Boolean DateCompress(String date1) {

		// Returns true only when date1, read as yyyy-MM-dd, is a day before today; unparseable
		// text is logged and gives false.
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		boolean dateresult = false;
		try {
			Date dt1 = formatter.parse(date1);
			Date dt2 = formatter.parse(formatter.format(date));

			// dt1 is midnight of date1, so this is also true when date1 is today; the equality
			// check with today's midnight in dt2 turns that case back to false.
			dateresult = dt1.before(date);

			if (dt1.equals(dt2))
				dateresult = false;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateresult;
	}

	/**
	 * 比较时间date1和date2
	 * 
	 * @param date1
	 * @param date2
	 * @return date1是否与date2等值  equals 相等 true，否则false
	 */
	public static Boolean DateCompress(String date1, String date2) {
		// Compares calendar days only, ignoring any time of day; a parse failure in either string
		// gives false.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		boolean dateresult = false;
		try {
			Date dt1 = formatter.parse(date1);
			Date dt2 = formatter.parse(date2);

			if (dt1.equals(dt2))
				dateresult = true;
			else
				dateresult = false;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateresult;
	}

	@SuppressLint("DefaultLocale")
	public static String TruncateUrlPage(String strURL) {
		String strAllParam = null;         
		String[] arrSplit = null;
		 
		strURL=strURL.trim();  
		// Splitting on '?' and taking the second piece gives the text between the first and any
		// second '?': "a?x=1" gives "x=1". "a?" gives null because split drops the trailing empty
		// piece.
		arrSplit=strURL.split("[?]");  
		if(strURL.length()>1) {
			if(arrSplit.length>1) {
				if(arrSplit[1] != null)  {
					strAllParam=arrSplit[1];  
				}
			}
		}   
		return strAllParam;    
	}  
	
	/**  
	 * 解析出url参数中的键值对  
	 * ,并保存为map  
	 * @param URL  url地址  
	 * @return    url请求参数部分  
	 */  
	public static Map<String, String> URLRequest(String URL)   
	{   
		Map<String, String> mapRequest = new HashMap<String, String>();   
		 
		String[] arrSplit=null;   
		 
		// No query part gives an empty map rather than null.
		String strUrlParam=TruncateUrlPage(URL);  
		if(strUrlParam==null)  {
			return mapRequest;  
		}
		 
		//每个参数之间是通过&分隔的，每个参数的key与value是通过=号分隔的  
		arrSplit=strUrlParam.split("[&]");   
		// Splitting on '&' keeps empty pieces between separators, as in "a=1&&b=2"; these reach
		// the else branch below.
		for(String strSplit:arrSplit)   
		{   
			String[] arrSplitEqual=null;        
			// "a=b=c" stores a=b=c (key a, value b=c); "k" and "k=" both store an empty value; a repeated key keeps the
			// last value. Values are not URL-decoded.
			arrSplitEqual= strSplit.split("[=]", 2);     
			 
			//解析出键值  
			if(arrSplitEqual.length > 1)   
			{   
				//正确解析  
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
			}
			else   
			{   
				// Only a piece without '=' arrives here. An empty piece from "&&" is skipped,
				// while "=5" took the branch above and stored an empty key.
				if("".equals(arrSplitEqual[0])==false) {
					//只有参数没有值，值记为空字符串
					mapRequest.put(arrSplitEqual[0], "");
				}
				
			}   
		}   
		return mapRequest;     
	} 

	/**
	 * 删除首尾的换行等控制字符
	 * 要删除的是char值不大于10（"\n"）的字符
	 */
	public static String trimEnter(String s){
		// Strips leading and trailing chars with values 0 to 10, which covers '\n' but not '\r'
		// (13) or spaces. The same instance comes back when nothing is stripped, and an
		// all-control string gives "".
		int len    = s.length() - 1;
		char[] val = s.toCharArray();
		int st     = 0;
		 
		while ((st <= len) && (val[st] <= 10)) { st++; }
		while ((st <= len) && (val[len] <= 10)) { len--; }
		return ((st > 0) || (len < (s.length() - 1))) ? s.substring(st, len + 1) : s;
	}
	

	/**
	 * 获取字符数量，包括英文，标点符号以及中文字，
	 * 中文字，标点符号一字算2个字符数量
	 * @param str
	 * @return
	 */
	public static int getCharacterNum(String str) {
		if (isEmpty(str)){
			return 0;
		}
		// Adds getChineseNum to the char count, so each char above 0x7F counts twice: "ab中" gives
		// 3 + 1 = 4.
		return str.length() + getChineseNum(str);
	}
	
	
	/**
	 * 获取字符串所有中文，标点符号数量，一个中文，标点符号按1个字数量算
	 * @param str
	 * @return
	 */
	public static int getChineseNum(String str){
		char[] c = str.toCharArray();
		int num = 0;
		for (char cc : c){
		  // The byte cast keeps the low 8 bits sign-extended, so the value equals the char only
		  // for 0 to 0x7F. Every other char is counted, not only Chinese ones: '中' and 'é' each
		  // add 1.
		  int c1 = (int)(byte)cc;
		  if(c1 != cc) {
			  num++;
		  }
		}
		return num;
	}
	
	/**
	 * Builds a one-filter array for a text field that caps input width as measured by
	 * getCharacterNum, showing message through Tools.showToast whenever an edit would go past
	 * strLength.
	 */
	public static InputFilter[] inputFilter(final int strLength, final Context context, final String message){
		InputFilter[] filters = {
		    new InputFilter() {	    	
		          public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		        	  //原字符串
		        	  int resaveStrNum = getCharacterNum(dest.toString()) - getCharacterNum(dest.subSequence(dstart, dend).toString());   
		        	  //输入的字符串
		        	  int inputStrNum =  getCharacterNum(source.toString());
		        	  
		        	  // dest is the whole current text; the selection being replaced is not counted.
		        	  // Truncation goes through getSubString, where only U+4E00–U+9FA5 weighs 2,
		        	  // while this check counts every char above 0x7F twice.
		        	  if (resaveStrNum + inputStrNum > strLength) {
		        		  Tools.showToast(context, message);
		        		  // With no room left, returning "" rejects the edit; otherwise the source
		        		  // is cut to the remaining width, so with a cap of 10 and 8 units kept,
		        		  // typing "abc" inserts "ab".
		        		  if(resaveStrNum >= strLength) {
		        			  return "";
		        		  } else {
		        			    return getSubString(source.toString(), strLength- resaveStrNum);
		        		  }
		        	  }
		        	  return source;  
		          }
		    }
		};
		return filters;
	}
	
	
	/**
	 * 内容数字化处理，不足部分向上取整
	 * string
	 */
	public static String digitalFormat(String string){
		// Over four digits, the last three are dropped and the thousands rounded up if any of them
		// is non-zero, so "12001" gives "13k" and "12000" gives "12k".
		if (string.length() > 4) {  //超过千 转为K
			String head = string.substring(0, string.length() - 3);
			if(!"0".equals(string.substring(string.length()-1,string.length()))){ //个
				head = String.valueOf(Integer.parseInt(head) + 1);
			}else if(!"0".equals(string.substring(string.length()-2, string.length()-1))){  //十
				head = String.valueOf(Integer.parseInt(head) + 1);
			}else if(!"0".equals(string.substring(string.length()-3, string.length()-2))){   //百 
				head = String.valueOf(Integer.parseInt(head) + 1);
			}
			string = head + "k";
		} else if (string.length() == 4){
			String head = string.substring(0,2); 
			head = head.substring(0, 1) + "." + head.substring(1, 2);
			if("0".equals(string.substring(2, 3))&&"0".equals(string.substring(3, 4))){  //整百
				
			}else{
				BigDecimal one = new BigDecimal(head);
				BigDecimal two = new BigDecimal("0.1");
				head = one.add(two).toString();
			}
			string = head + "k";
		}
		return string;
	}
	
	/**
	 * 将服务器返回的时间（yyyy-MM-dd HH:mm:ss）转为yyyy-MM-dd，解析失败时原样返回
	 */
	public static String serviceTimeToYearDay(String service_time) {
		// Starting from the input means any exception, such as a parse failure, returns the text
		// unchanged after logging.
		String year_day = service_time;
		final SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
		try {
			final Date d = sdf.parse(service_time);		
			final SimpleDateFormat d1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			year_day = d1.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return year_day;
	}

	
	/**
	 * 描述：检测是否有emoji字符.
	 * 
	 * @param source
	 * @return 含有则返回true
	 */
	public static boolean isEmoji(String source) {
		
		// The first two alternatives match code points U+1F000–U+1F7FF written as surrogate pairs,
		// and the third matches U+2600–U+27FF; one match anywhere in source gives true.
		final String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
	    final Pattern emoji = Pattern.compile(reg, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
	    final Matcher emojiMatcher = emoji.matcher(source);
		if (emojiMatcher.find()) {
			return true;
		}
		return false;
	}
	 
	/**
	 * 判断是否是Emoji
	 * @param codePoint 比较的单个字符
	 * @return
	 */
	public static boolean isEmojiCharacter(char codePoint) {
	    // False only for NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD; every other char,
	    // including all from 0xD800 to 0xDFFF, gives true.
	    return !((codePoint == 0x0) || 
	            (codePoint == 0x9) ||                            
	            (codePoint == 0xA) ||
	            (codePoint == 0xD) ||
	            ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
	            ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
	            ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
	}

}

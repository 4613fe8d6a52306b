/*
 * Gson deserializer that turns .NET-style date strings into java.util.Date; deserialize hands
 * every call to parseDate.
 */
package com.elrito.health.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 自定义处理.net 日期类型 Date(1375720352000+0800)
 * 
 **/
public class DateTypeAdapter implements JsonDeserializer<Date> {

	/**
	 * @param je
	 *            Json元素
	 * @param type
	 *            类型
	 * @param jdc
	 *            JsonDeserializationContext
	 * @return 日期对象
	 */
	public Date parseDate(JsonElement je, Type type, JsonDeserializationContext jdc) {
		// Strips the /Date(...)/ wrapper and any +offset. "/Date(1375720352000+0800)/" becomes
		// "1375720352000" and then that epoch-millisecond Date, with the offset dropped. An
		// unmatched string is left as is, and new Long throws NumberFormatException if it is not a
		// number.
		String str   =   Pattern.compile( "\\/(Date\\((.*?)(\\+.*)?\\))\\/"  ).matcher(je.getAsJsonPrimitive().getAsString()).replaceAll( "$2"  );   
		return new Date(new Long(str));
	}

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return parseDate(json, typeOfT, context);
	}

}

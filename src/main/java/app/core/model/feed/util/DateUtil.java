package app.core.model.feed.util;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

public final class DateUtil {
	private DateUtil() {
	}

	/**
	 * @return the RFC 822 date, such as "Tue, 10 Jun 2003 04:00:00 GMT"; null when it is not one
	 */
	public static Date parse(String text) {
		try {
			// Leading and trailing blanks are trimmed, and the text's own zone offset is kept in
			// the instant.
			return Date.from(ZonedDateTime.parse(text.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant());
		} catch (DateTimeParseException e) {
			return null;
		}
	}
}

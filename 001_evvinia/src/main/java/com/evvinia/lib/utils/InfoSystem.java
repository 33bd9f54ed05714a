package com.evvinia.lib.utils;

import java.awt.im.InputContext;
import java.util.Locale;

/**
 * Informations sur le système : disposition du clavier, OS et version de Java.
 */
public final class InfoSystem {
	/** Disposition du clavier : "AZERTY" (France, Belgique) ou "QWERTY" */
	public static final String KEYBOARD_MAPPING = keyboardMapping();
	/** Nom de l'OS */
	public static final String OS_NAME = System.getProperty("os.name");
	/** Version de l'OS */
	public static final String OS_VERSION = System.getProperty("os.version");
	/** Version de Java */
	public static final String JAVA_VERSION = System.getProperty("java.version");

	/** La langue du clavier vient de la méthode de saisie, à défaut de la langue du système */
	private static String keyboardMapping() {
		Locale locale = InputContext.getInstance().getLocale();
		if (locale == null) locale = Locale.getDefault();

		if ("FR".equals(locale.getCountry()) || "BE".equals(locale.getCountry())) return "AZERTY";
		return "QWERTY";
	}
}

/*
 * Loads one XML string file from the app's assets into a key-to-text map and serves lookups from
 * it. It picks the asset folder from the current locale. First it tries "values_<locale>/", then
 * "values_es/" for any Spanish locale, then "values/". StringsXmlHandler parses the file and fills
 * the map directly.
 */
package com.android.ext;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * A string resource provider for a single resource file
 */
public final class StringResources {
    /**
     * Written by StringsXmlHandler during parsing and read by getString and getFormattedString.
     */
    HashMap strings;
    
    
    public StringResources(Context context, String resourceFile) {
        this.strings = new HashMap();
        
        AssetManager assets = context.getAssets();
        SAXParserFactory parseFactory = SAXParserFactory.newInstance();
        // StringsXmlHandler matches on localName, which only a namespace-aware parser fills in.
        parseFactory.setNamespaceAware(true);
        
        // Any parse or I/O failure is caught and ignored, so the map keeps whatever was read and
        // missing keys then look up as null.
        try {
            SAXParser parser = parseFactory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            StringsXmlHandler handler = new StringsXmlHandler(this);
            Locale locale = context.getResources().getConfiguration().locale;
            // Locale en_US gives "values_en_US/"; es_MX gives "values_es_MX/", and if that file is
            // absent the fallback uses "values_es/".
            String directory = String.format("values_%s/", locale.toString());
            
            reader.setContentHandler(handler);
            InputStream in = null;
            try {
                reader.parse(new InputSource(in = assets.open(directory + resourceFile)));
            } catch (FileNotFoundException e) {
                if(locale.getLanguage().equals("es")) {
                    directory = "values_es/";
                    reader.parse(new InputSource(in = assets.open(directory + resourceFile)));
                } else {
                    directory = "values/";
                    reader.parse(new InputSource(in = assets.open(directory + resourceFile)));
                }
            } finally {
                // The opened asset is closed whether the parse ends or fails.
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            
        }
    }
    
    
    /**
     * Gets a string from the string resources
     */
    final public String getString(String key) {
        // Returns null when the key was not loaded.
        return (String)strings.get(key);
    }

    
    /**
     * Gets a formatted string from string resources
     */
    final public String getFormattedString(String key, Object... arguments) {
        // For example, "prompt_update" takes the app name and version name; a missing key passes
        // null to String.format, which throws NullPointerException.
        return String.format((String)strings.get(key), arguments);
    }
    
}

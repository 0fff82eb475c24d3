/*
 * SAX handler that copies each string element's name attribute and trimmed text into the owning
 * StringResources map. startElement remembers the name, and the next characters call stores the
 * text under it.
 */
package com.android.ext;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
* An XML parser that processes string resources
*/
final class StringsXmlHandler extends DefaultHandler {
   private StringResources strings;
   private String currentName;

   StringsXmlHandler(StringResources strings) {
       super();
       this.strings = strings;
   }

   final public void characters(char[] ch, int start, int length) {
       // After the text is stored, the name is reset, so later text outside the element does not
       // overwrite the entry.
       if (this.currentName != "") {
           String value = new String(ch, start, length).trim();
           this.strings.strings.put(this.currentName, value);
           this.currentName = "";
       }
   }

   final public void startElement(String ns, String localName,String qName, Attributes atts) {
       // Reads the "name" attribute with an empty namespace URI; any other element clears the
       // pending name.
       this.currentName = localName.equals("string") ? atts.getValue("", "name") : "";
   }
}

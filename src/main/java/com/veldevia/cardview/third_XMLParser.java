package com.veldevia.cardview;

import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses the promoted-apps XML and reads the text of its elements.
 */
public class third_XMLParser {

    /**
     * Returns null when the text is not well-formed XML.
     */
    public Document getDomElement(String xml) {
        try {
            InputSource is = new InputSource(new StringReader(xml));
            // The factory is not namespace-aware, so tags are matched by their names as written.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
            return null;
        }
    }

    /**
     * The text of the element's first child with that tag, or "" when it has none.
     */
    public String getValue(Element item, String str) {
        NodeList n = item.getElementsByTagName(str);
        // getElementsByTagName searches all descendants in document order, not only direct
        // children.
        return n.getLength() > 0 ? n.item(0).getTextContent() : "";
    }
}

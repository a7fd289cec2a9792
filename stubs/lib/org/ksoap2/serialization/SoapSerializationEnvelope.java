/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (not served by any registry): writes a SOAP 1.1
 * request envelope from the outgoing object and reads the reply's body into a SoapObject stand-in.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";

    /** What the reply's body holds */
    public Object bodyIn;
    /** What the request's body holds */
    public Object bodyOut;
    public boolean dotNet;
    private final int version;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The request as SOAP 1.1 XML (version 100 uses the 1999 XML Schema, later ones 2001). */
    public String write() {
        String schema = version == 100 ? "http://www.w3.org/1999/XMLSchema" : "http://www.w3.org/2001/XMLSchema";
        SoapObject body = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder();
        sb.append("<v:Envelope xmlns:i=\"").append(schema).append("-instance\" xmlns:d=\"").append(schema)
                .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">")
                .append("<v:Header /><v:Body>");
        String prefix = dotNet ? "" : "n0:";
        sb.append('<').append(prefix).append(escape(body.name)).append(" id=\"o0\" c:root=\"1\" ")
                .append(dotNet ? "xmlns" : "xmlns:n0").append("=\"").append(escape(body.namespace)).append("\">");
        for (int i = 0; i < body.names.size(); i++) {
            String name = escape(body.names.get(i));
            Object value = body.values.get(i);
            if (value == null) {
                sb.append('<').append(name).append(" i:null=\"true\" />");
            } else {
                // Every value is sent typed as d:string, whatever its class, where ksoap2 types an
                // Integer as d:int, for example.
                sb.append('<').append(name).append(" i:type=\"d:string\">").append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        sb.append("</").append(prefix).append(escape(body.name)).append('>');
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    /** Reads a reply: the body's first element becomes bodyIn; a Fault is thrown with its faultstring. */
    public void parse(InputStream in) throws IOException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("unreadable SOAP reply: " + e.getMessage(), e);
        }
        Element body = firstChild(envelope, "Body");
        Element first = body == null ? null : firstChild(body, null);
        if (first == null) {
            throw new IOException("SOAP reply without a body element");
        }
        // A fault is thrown at once here, where ksoap2 keeps a SoapFault in bodyIn and throws it
        // from getResponse.
        if ("Fault".equals(first.getLocalName())) {
            Element reason = firstChild(first, "faultstring");
            throw new IOException(reason == null ? "SOAP fault" : reason.getTextContent());
        }
        bodyIn = read(first);
    }

    private static SoapObject read(Element element) {
        SoapObject result = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element child = (Element) n;
                // Leaf elements become plain Strings here, where ksoap2 gives a SoapPrimitive for
                // them.
                result.addProperty(child.getLocalName(), firstChild(child, null) != null ? read(child) : child.getTextContent());
            }
        }
        return result;
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

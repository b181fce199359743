/*
 * Binds one EDGE XML element to six string fields for the javax.xml.bind marshalling classes it
 * extends. Reading goes through the static unmarshal overloads: they open a scanner on the stream,
 * build a dispatcher that maps the four element names of this binding to their classes, and hand
 * both to the dispatcher with EDGE.class. The instance unmarshal fills the fields from child
 * elements, and marshal writes them back in the same fixed order. Setters flag the object as
 * invalid when given null, and validateThis is the check that every field is set, which marshal
 * needs because it calls toString on each field.
 */
package org.cyvevo.draw;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.ConversionException;
import javax.xml.bind.Dispatcher;
import javax.xml.bind.Element;
import javax.xml.bind.InvalidAttributeException;
import javax.xml.bind.LocalValidationException;
import javax.xml.bind.MarshallableObject;
import javax.xml.bind.Marshaller;
import javax.xml.bind.MissingContentException;
import javax.xml.bind.StructureValidationException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;
import javax.xml.marshal.XMLScanner;
import javax.xml.marshal.XMLWriter;

/**
 * E1 and E2 hold point names, not coordinates; Driver resolves them against each POINT's PNAME and
 * reads TYPE and ANSWER as flags.
 */
public class EDGE
    extends MarshallableObject 
    implements Element
{


    /**
     * Each field stays null until its child element is read or its setter is called; an empty
     * child element gives an empty string instead.
     */
    private String _ENAME;
    private String _E1;
    private String _E2;
    private String _COLOR;
    private String _TYPE;
    private String _ANSWER;


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getENAME
     * 
     * 
     * @return String
     */
    public String getENAME()
    {
        return _ENAME;
    } //-- String getENAME() 

    /**
     * Method setENAME
     * 
     * 
     * @param ENAME
     */
    public void setENAME(String ENAME)
    {
        // Storing null is allowed, but it also calls the inherited invalidate, so the object is
        // marked for checking again; a non-null value makes no such call.
        this._ENAME = ENAME;
        if (ENAME == null) {
            invalidate();
        }
    } //-- void setENAME(String) 

    /**
     * Method getE1
     * 
     * 
     * @return String
     */
    public String getE1()
    {
        return _E1;
    } //-- String getE1() 

    /**
     * Method setE1
     * 
     * 
     * @param E1
     */
    public void setE1(String E1)
    {
        // E1 must match a POINT's PNAME exactly, case included, because Driver looks it up as a
        // Hashtable key.
        this._E1 = E1;
        if (E1 == null) {
            invalidate();
        }
    } //-- void setE1(String) 

    /**
     * Method getE2
     * 
     * 
     * @return String
     */
    public String getE2()
    {
        return _E2;
    } //-- String getE2() 

    /**
     * Method setE2
     * 
     * 
     * @param E2
     */
    public void setE2(String E2)
    {
        // E2 names the other end point and is resolved the same way as E1.
        this._E2 = E2;
        if (E2 == null) {
            invalidate();
        }
    } //-- void setE2(String) 

    /**
     * Method getCOLOR
     * 
     * 
     * @return String
     */
    public String getCOLOR()
    {
        return _COLOR;
    } //-- String getCOLOR() 

    /**
     * Method setCOLOR
     * 
     * 
     * @param COLOR
     */
    public void setCOLOR(String COLOR)
    {
        this._COLOR = COLOR;
        if (COLOR == null) {
            invalidate();
        }
    } //-- void setCOLOR(String) 

    /**
     * Method getTYPE
     * 
     * 
     * @return String
     */
    public String getTYPE()
    {
        return _TYPE;
    } //-- String getTYPE() 

    /**
     * Method setTYPE
     * 
     * 
     * @param TYPE
     */
    public void setTYPE(String TYPE)
    {
        // Driver sets the dotted flag only when TYPE equals DOTTED in any letter case; any other
        // text leaves it unset.
        this._TYPE = TYPE;
        if (TYPE == null) {
            invalidate();
        }
    } //-- void setTYPE(String) 

    /**
     * Method getANSWER
     * 
     * 
     * @return String
     */
    public String getANSWER()
    {
        return _ANSWER;
    } //-- String getANSWER() 

    /**
     * Method setANSWER
     * 
     * 
     * @param ANSWER
     */
    public void setANSWER(String ANSWER)
    {
        // Driver marks the edge as part of the answer only when ANSWER equals TRUE ignoring case,
        // so text such as yes or 1 leaves it unmarked.
        this._ANSWER = ANSWER;
        if (ANSWER == null) {
            invalidate();
        }
    } //-- void setANSWER(String) 

    /**
     * Method validate
     * 
     * 
     * @throws StructureValidationException
     */
    public void validate(Validator validator)
        throws StructureValidationException
    {
    } //-- void validate() 

    /**
     * Method validateThis
     * 
     * 
     * @throws LocalValidationException
     */
    public void validateThis()
        throws LocalValidationException
    {
        // Fields are checked in declaration order and only the first null one is reported; with E1
        // and COLOR both missing, the exception names E1.
        if (_ENAME == null) {
            throw new MissingContentException("ENAME");
        }
        if (_E1 == null) {
            throw new MissingContentException("E1");
        }
        if (_E2 == null) {
            throw new MissingContentException("E2");
        }
        if (_COLOR == null) {
            throw new MissingContentException("COLOR");
        }
        if (_TYPE == null) {
            throw new MissingContentException("TYPE");
        }
        if (_ANSWER == null) {
            throw new MissingContentException("ANSWER");
        }
    } //-- void validateThis() 

    /**
     * Method marshal
     * 
     * 
     * @param marshaller
     * @throws IOException
     */
    public void marshal(Marshaller marshaller)
        throws IOException
    {
        // Each leaf call uses the field's toString, so a null field throws NullPointerException
        // partway through the element; run validateThis first to get the missing field by name.
        // The child order here is the order unmarshal reads.
        XMLWriter out = marshaller.writer();
        out.start("EDGE");
        out.leaf("ENAME", _ENAME.toString());
        out.leaf("E1", _E1.toString());
        out.leaf("E2", _E2.toString());
        out.leaf("COLOR", _COLOR.toString());
        out.leaf("TYPE", _TYPE.toString());
        out.leaf("ANSWER", _ANSWER.toString());
        out.end("EDGE");
    } //-- void marshal(Marshaller) 

    /**
     * Method unmarshal
     * 
     * 
     * @param unmarshaller
     * @throws UnmarshalException
     */
    public void unmarshal(Unmarshaller unmarshaller)
        throws UnmarshalException
    {
        XMLScanner in = unmarshaller.scanner();
        Validator v = unmarshaller.validator();
        String tempName;
        in.takeStart("EDGE");
        // Any attribute on EDGE is rejected with its name; all data travels in child elements.
        if (in.atAttribute()) {
            tempName = in.takeAttributeName();
            throw new InvalidAttributeException(tempName);
        }
        // Each child is optional, but they are tested in a fixed order, so a child out of sequence
        // is not matched here and is still unread when the closing takeEnd for EDGE is reached.
        if (in.atStart("ENAME")) {
            String inString1;
            in.takeStart("ENAME");
            // A child element with no character content stores an empty string rather than leaving
            // the field null.
            if (in.atChars(0)) 
                inString1 = in.takeChars(0);
             else inString1 = "";
            // String.valueOf on a String argument returns that same string, so the scanned text is
            // kept as is; any exception here is rethrown as a ConversionException naming ENAME.
            try {
                _ENAME = String.valueOf(inString1);
            }
            catch (Exception ex) {
                throw new ConversionException("ENAME", ex);
            }
            in.takeEnd("ENAME");
        }
        if (in.atStart("E1")) {
            String inString2;
            in.takeStart("E1");
            if (in.atChars(0)) 
                inString2 = in.takeChars(0);
             else inString2 = "";
            try {
                _E1 = String.valueOf(inString2);
            }
            catch (Exception ex) {
                throw new ConversionException("E1", ex);
            }
            in.takeEnd("E1");
        }
        if (in.atStart("E2")) {
            String inString3;
            in.takeStart("E2");
            if (in.atChars(0)) 
                inString3 = in.takeChars(0);
             else inString3 = "";
            try {
                _E2 = String.valueOf(inString3);
            }
            catch (Exception ex) {
                throw new ConversionException("E2", ex);
            }
            in.takeEnd("E2");
        }
        if (in.atStart("COLOR")) {
            String inString4;
            in.takeStart("COLOR");
            if (in.atChars(0)) 
                inString4 = in.takeChars(0);
             else inString4 = "";
            try {
                _COLOR = String.valueOf(inString4);
            }
            catch (Exception ex) {
                throw new ConversionException("COLOR", ex);
            }
            in.takeEnd("COLOR");
        }
        if (in.atStart("TYPE")) {
            String inString5;
            in.takeStart("TYPE");
            if (in.atChars(0)) 
                inString5 = in.takeChars(0);
             else inString5 = "";
            try {
                _TYPE = String.valueOf(inString5);
            }
            catch (Exception ex) {
                throw new ConversionException("TYPE", ex);
            }
            in.takeEnd("TYPE");
        }
        if (in.atStart("ANSWER")) {
            String inString6;
            in.takeStart("ANSWER");
            if (in.atChars(0)) 
                inString6 = in.takeChars(0);
             else inString6 = "";
            try {
                _ANSWER = String.valueOf(inString6);
            }
            catch (Exception ex) {
                throw new ConversionException("ANSWER", ex);
            }
            in.takeEnd("ANSWER");
        }
        // The closing EDGE tag must come right after the last child that was read.
        in.takeEnd("EDGE");
    } //-- void unmarshal(Unmarshaller) 

    /**
     * Method unmarshal
     * 
     * 
     * @param input
     * @throws UnmarshalException
     */
    public static EDGE unmarshal(InputStream input)
        throws UnmarshalException
    {
        // Opens a scanner on the raw stream and delegates, so each call also builds a new
        // dispatcher.
        return unmarshal(XMLScanner.open(input));
    } //-- EDGE unmarshal(InputStream) 

    /**
     * Method unmarshal
     * 
     * 
     * @param in
     * @throws UnmarshalException
     */
    public static EDGE unmarshal(XMLScanner in)
        throws UnmarshalException
    {
        // A new dispatcher is built on every call; the three-argument overload takes one that can
        // be reused.
        return unmarshal(in, newDispatcher());
    } //-- EDGE unmarshal(XMLScanner) 

    /**
     * Method unmarshal
     * 
     * 
     * @param in
     * @param dispatch
     * @throws UnmarshalException
     */
    public static EDGE unmarshal(XMLScanner in, Dispatcher dispatch)
        throws UnmarshalException
    {
        return (EDGE)dispatch.unmarshal(in, EDGE.class);
    } //-- EDGE unmarshal(XMLScanner, Dispatcher) 

    /**
     * Method equals
     * 
     * 
     * @param obj
     */
    public boolean equals(Object obj)
    {
        // Two edges are equal when all six fields match pairwise, with null equal only to null, so
        // an edge whose ENAME is null differs from one whose ENAME is empty.
        if ( this == obj )
            return true;
        
        if ((obj == null) || (!(obj instanceof EDGE))) {
            return false;
        }
        
        EDGE tmp = (EDGE) obj;
        if (_ENAME != null) {
            if (tmp._ENAME == null) {
                return false;
            }
            else if (! _ENAME.equals(tmp._ENAME)) {
                return false;
            }
        }
        else if (tmp._ENAME != null) {
            return false;
        }
        if (_E1 != null) {
            if (tmp._E1 == null) {
                return false;
            }
            else if (! _E1.equals(tmp._E1)) {
                return false;
            }
        }
        else if (tmp._E1 != null) {
            return false;
        }
        if (_E2 != null) {
            if (tmp._E2 == null) {
                return false;
            }
            else if (! _E2.equals(tmp._E2)) {
                return false;
            }
        }
        else if (tmp._E2 != null) {
            return false;
        }
        if (_COLOR != null) {
            if (tmp._COLOR == null) {
                return false;
            }
            else if (! _COLOR.equals(tmp._COLOR)) {
                return false;
            }
        }
        else if (tmp._COLOR != null) {
            return false;
        }
        if (_TYPE != null) {
            if (tmp._TYPE == null) {
                return false;
            }
            else if (! _TYPE.equals(tmp._TYPE)) {
                return false;
            }
        }
        else if (tmp._TYPE != null) {
            return false;
        }
        if (_ANSWER != null) {
            if (tmp._ANSWER == null) {
                return false;
            }
            else if (! _ANSWER.equals(tmp._ANSWER)) {
                return false;
            }
        }
        else if (tmp._ANSWER != null) {
            return false;
        }
        return true;
    } //-- boolean equals(Object) 

    /**
     * Method hashCode
     * 
     */
    public int hashCode()
    {
        // Folds the six fields from left to right with multiplier 127, counting null as 0, which
        // matches equals; int overflow just wraps. If only ANSWER is set, the result is
        // ANSWER.hashCode(), since each earlier step multiplies 0.
        int _hashCode = 0;
        _hashCode = 127 * _hashCode + ((_ENAME != null) ? _ENAME.hashCode() : 0);
        _hashCode = 127 * _hashCode + ((_E1 != null) ? _E1.hashCode() : 0);
        _hashCode = 127 * _hashCode + ((_E2 != null) ? _E2.hashCode() : 0);
        _hashCode = 127 * _hashCode + ((_COLOR != null) ? _COLOR.hashCode() : 0);
        _hashCode = 127 * _hashCode + ((_TYPE != null) ? _TYPE.hashCode() : 0);
        _hashCode = 127 * _hashCode + ((_ANSWER != null) ? _ANSWER.hashCode() : 0);
        return _hashCode;
    } //-- int hashCode() 

    /**
     * Method toString
     * 
     */
    public String toString()
    {
        // Null fields are left out, so an edge with only ENAME a and E1 p prints as <<EDGE ENAME=a
        // E1=p>>.
        StringBuffer ret = new StringBuffer("<<EDGE");
        if (_ENAME != null) {
            ret.append(" ENAME=");
            ret.append(_ENAME.toString());
        }
        if (_E1 != null) {
            ret.append(" E1=");
            ret.append(_E1.toString());
        }
        if (_E2 != null) {
            ret.append(" E2=");
            ret.append(_E2.toString());
        }
        if (_COLOR != null) {
            ret.append(" COLOR=");
            ret.append(_COLOR.toString());
        }
        if (_TYPE != null) {
            ret.append(" TYPE=");
            ret.append(_TYPE.toString());
        }
        if (_ANSWER != null) {
            ret.append(" ANSWER=");
            ret.append(_ANSWER.toString());
        }
        ret.append(">>");
        return ret.toString();
    } //-- String toString() 

    /**
     * Method newDispatcher
     * 
     * 
     * @return Dispatcher
     */
    public static Dispatcher newDispatcher()
    {
        // Registers each of the four element names against its binding class, so one dispatcher
        // serves EDGE, POINT, QUESTION and SHAPE alike; freezeElementNameMap is called before it
        // is returned.
        Dispatcher dispatch = new Dispatcher();
        dispatch.register("EDGE", EDGE.class);
        dispatch.register("POINT", POINT.class);
        dispatch.register("QUESTION", QUESTION.class);
        dispatch.register("SHAPE", SHAPE.class);
        dispatch.freezeElementNameMap();
        return dispatch;
    } //-- Dispatcher newDispatcher() 

}

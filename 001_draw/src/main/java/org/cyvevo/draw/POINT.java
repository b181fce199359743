/*
 * Holds a named point as three string fields, PNAME, X and Y, and converts it to and from a POINT
 * XML element through the javax.xml.bind marshalling framework. Setters store the value and call
 * invalidate() only when given null, and validateThis requires all three fields to be present.
 * marshal writes the fields as leaf elements in a fixed order, and the instance unmarshal reads
 * them back in that same order. The static unmarshal overloads go from InputStream to XMLScanner
 * to Dispatcher, which builds the object. equals, hashCode and toString all work field by field
 * and accept null fields.
 */
package org.cyvevo.draw;

/**
 * Class POINT.
 */
public class POINT
    extends javax.xml.bind.MarshallableObject
    implements javax.xml.bind.Element
{


    /**
     * Field PNAME.
     */
    private java.lang.String _PNAME;

    /**
     * Field X.
     */
    private java.lang.String _X;

    /**
     * Field Y.
     */
    private java.lang.String _Y;


      //-----------------/
     //- Constructors -//
    //-----------------/

    public POINT() {
        super();
    }


      //-----------/
     //- Methods -//
    //-----------/

    /**
     * Returns the value of field 'PNAME'.
     * 
     * @return the value of field PNAME
     */
    public java.lang.String getPNAME()
    {
        return this._PNAME;
    }

    /**
     * Sets the value of field 'PNAME'.
     * 
     * @param PNAME the value of field PNAME
     */
    public void setPNAME(final java.lang.String PNAME)
    {
        // Storing null marks the object invalid through invalidate(), matching validateThis, which
        // rejects a null PNAME; a non-null value makes no validity call at all.
        this._PNAME = PNAME;
        if (PNAME == null) {
            invalidate();
        }
    }

    /**
     * Returns the value of field 'X'.
     * 
     * @return the value of field X
     */
    public java.lang.String getX()
    {
        return this._X;
    }

    /**
     * Sets the value of field 'X'.
     * 
     * @param X the value of field X
     */
    public void setX(final java.lang.String X)
    {
        // Same rule as setPNAME: a null X invalidates the object.
        this._X = X;
        if (X == null) {
            invalidate();
        }
    }

    /**
     * Returns the value of field 'Y'.
     * 
     * @return the value of field Y
     */
    public java.lang.String getY()
    {
        return this._Y;
    }

    /**
     * Sets the value of field 'Y'.
     * 
     * @param Y the value of field Y
     */
    public void setY(final java.lang.String Y)
    {
        // A null Y likewise calls invalidate().
        this._Y = Y;
        if (Y == null) {
            invalidate();
        }
    }

    /**
     * POINT has no child elements to validate.
     * 
     * @param validator
     */
    public void validate(final javax.xml.bind.Validator validator)
    throws javax.xml.bind.StructureValidationException
    {
    }

    /**
     * Checks the fields in the order PNAME, X, Y and throws MissingContentException naming the
     * first null one; a POINT with only Y missing reports "Y".
     */
    public void validateThis()
    throws javax.xml.bind.LocalValidationException
    {
        if (_PNAME == null) {
            throw new javax.xml.bind.MissingContentException("PNAME");
        }
        if (_X == null) {
            throw new javax.xml.bind.MissingContentException("X");
        }
        if (_Y == null) {
            throw new javax.xml.bind.MissingContentException("Y");
        }
    }

    /**
     * 
     * 
     * @param scanner
     */
    public static org.cyvevo.draw.POINT unmarshal(
            final java.io.InputStream scanner)
    throws javax.xml.bind.UnmarshalException
    {
        // Wraps the raw stream in an XMLScanner and continues with the scanner overload.
        return unmarshal(javax.xml.marshal.XMLScanner.open(scanner));
    }

    /**
     * 
     * 
     * @param scanner
     */
    public static org.cyvevo.draw.POINT unmarshal(
            final javax.xml.marshal.XMLScanner scanner)
    throws javax.xml.bind.UnmarshalException
    {
        // Uses a fresh dispatcher from newDispatcher, which comes from EDGE.
        return unmarshal(scanner,newDispatcher());
    }

    /**
     * 
     * 
     * @param scanner
     * @param dispatcher
     */
    public static org.cyvevo.draw.POINT unmarshal(
            final javax.xml.marshal.XMLScanner scanner, 
            final javax.xml.bind.Dispatcher dispatcher)
    throws javax.xml.bind.UnmarshalException
    {
        // The dispatcher builds the object from the scanner; the cast assumes the element it reads
        // maps to POINT.
        return (org.cyvevo.draw.POINT)dispatcher.unmarshal(scanner,org.cyvevo.draw.POINT.class);
    }

    /**
     * 
     * 
     * @param _m
     */
    public void marshal(final javax.xml.bind.Marshaller _m)
    throws java.io.IOException
    {
        // All three fields must be non-null before marshalling, because each leaf call uses
        // toString and a null field throws NullPointerException; running validateThis first
        // catches this.
        javax.xml.marshal.XMLWriter _out = _m.writer();
        
        // Output order is POINT start, PNAME, X, Y, then end, the same order unmarshal expects.
        _out.start("POINT");
        
        _out.leaf("PNAME",_PNAME.toString());
        
        _out.leaf("X",_X.toString());
        
        _out.leaf("Y",_Y.toString());
        
        //-- end element 
        //-------------
        _out.end("POINT");
    }

    /**
     * 
     * 
     * @param _u
     */
    public void unmarshal(final javax.xml.bind.Unmarshaller _u)
    throws javax.xml.bind.UnmarshalException
    {
        javax.xml.marshal.XMLScanner scanner = _u.scanner();
        _u.validator();
        
        scanner.takeStart("POINT");
        
        // Attributes are not allowed on POINT; the first one found aborts unmarshalling with its
        // name.
        if (scanner.atAttribute()) {
            String _name = scanner.takeAttributeName();
            throw new javax.xml.bind.InvalidAttributeException(_name);
        }
        
        // Each child is optional but must come in the order PNAME, X, Y; an absent child leaves
        // its field as it was, so a reused object keeps its old value.
        if (scanner.atStart("PNAME")) {
            scanner.takeStart("PNAME");
            java.lang.String _PNAME;
            
            // An empty element such as <PNAME/> yields the empty string rather than null.
            if (scanner.atChars(0)) {
                _PNAME = scanner.takeChars(0);
            }
            else {
                _PNAME = "";
            }
            try {
                this._PNAME = java.lang.String.valueOf(_PNAME);
            }
            catch (Exception e) {
                throw new javax.xml.bind.ConversionException("PNAME",e);
            }
            
            scanner.takeEnd("PNAME");
        }
        
        if (scanner.atStart("X")) {
            scanner.takeStart("X");
            java.lang.String _X;
            
            if (scanner.atChars(0)) {
                _X = scanner.takeChars(0);
            }
            else {
                _X = "";
            }
            try {
                this._X = java.lang.String.valueOf(_X);
            }
            catch (Exception e) {
                throw new javax.xml.bind.ConversionException("X",e);
            }
            
            scanner.takeEnd("X");
        }
        
        if (scanner.atStart("Y")) {
            scanner.takeStart("Y");
            java.lang.String _Y;
            
            if (scanner.atChars(0)) {
                _Y = scanner.takeChars(0);
            }
            else {
                _Y = "";
            }
            try {
                this._Y = java.lang.String.valueOf(_Y);
            }
            catch (Exception e) {
                throw new javax.xml.bind.ConversionException("Y",e);
            }
            
            scanner.takeEnd("Y");
        }
        
        //-- end element "POINT" 
        //--------------------
        scanner.takeEnd("POINT");
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the object is equal to this object
     */
    public boolean equals(final java.lang.Object obj)
    {
        // Two POINTs are equal when each field pair is either both null or equal by String.equals;
        // any non-POINT, null included, gives false.
        if ( this == obj )
            return true;
        if (obj instanceof POINT) {
        
            POINT temp = (POINT)obj;
            if (this._PNAME != null) {
                if (temp._PNAME == null) return false;
                else if (!(this._PNAME.equals(temp._PNAME))) 
                    return false;
            }
            else if (temp._PNAME != null)
                return false;
            if (this._X != null) {
                if (temp._X == null) return false;
                else if (!(this._X.equals(temp._X))) 
                    return false;
            }
            else if (temp._X != null)
                return false;
            if (this._Y != null) {
                if (temp._Y == null) return false;
                else if (!(this._Y.equals(temp._Y))) 
                    return false;
            }
            else if (temp._Y != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method hashCode.
     */
    public int hashCode()
    {
        // Combines the fields with multiplier 127, counting null as 0: with only PNAME set, to a
        // string whose hash is h, the result is 127*127*h = 16129*h, wrapping on int overflow.
        int result = 0;
        result = 127 * result + (_PNAME != null ? _PNAME.hashCode() : 0);
        result = 127 * result + (_X != null ? _X.hashCode() : 0);
        result = 127 * result + (_Y != null ? _Y.hashCode() : 0);
        return result;
    }

    /**
     * Method toString.
     */
    public java.lang.String toString()
    {
        // Null fields are skipped, so PNAME "a", X "1" and Y null print as <<POINT PNAME=a X=1>>.
        StringBuffer _b = new StringBuffer("<<");
        _b.append("POINT");
        
        // -- Attributes and children
        // --------------------------
        if (_PNAME != null) {
            _b.append(" PNAME=");
            _b.append(_PNAME.toString());
        }
        if (_X != null) {
            _b.append(" X=");
            _b.append(_X.toString());
        }
        if (_Y != null) {
            _b.append(" Y=");
            _b.append(_Y.toString());
        }
        _b.append(">>");
        return _b.toString();
    }

    /**
     * Delegates to EDGE, so POINT takes its dispatcher from the same source as EDGE.
     */
    public static javax.xml.bind.Dispatcher newDispatcher()
    {
        return EDGE.newDispatcher();
    }
}

/*
 * Represents a QUESTION root element: a QNAME string plus an ordered list of SHAPE children, read
 * from and written to XML through the javax.xml.bind framework. The SHAPE list is built by
 * PredicatedLists with a SHAPEPredicate, which rejects any element that is not a SHAPE;
 * deleteSHAPE sets it to null and emptySHAPE replaces it with a new empty list. marshal writes
 * QNAME and then asks the marshaller to write each SHAPE. unmarshal reads an optional QNAME and
 * then every consecutive SHAPE element through the unmarshaller. Validation checks that both
 * fields are present and then validates each SHAPE child.
 */
package org.cyvevo.draw;

/**
 * Class QUESTION.
 */
public class QUESTION
    extends javax.xml.bind.MarshallableRootElement
    implements javax.xml.bind.RootElement
{


    /**
     * Field QNAME.
     */
    private java.lang.String _QNAME;

    /**
     * Field _SHAPE.
     */
    private java.util.List _SHAPE;

    /**
     * Shared predicate reused by emptySHAPE and unmarshal; the constructor builds its own
     * SHAPEPredicate instead.
     */
    private javax.xml.bind.PredicatedLists.Predicate pred_SHAPE = new SHAPEPredicate();

      //-----------------/
     //- Constructors -//
    //-----------------/

    public QUESTION() {
        super();
        // Starts with an empty list, so a new QUESTION has zero shapes rather than a null list.
        _SHAPE = javax.xml.bind.PredicatedLists.createInvalidating(this,new SHAPEPredicate(),new java.util.ArrayList());
    }


      //-----------/
     //- Methods -//
    //-----------/

    /**
     * Returns the value of field 'QNAME'.
     * 
     * @return the value of field QNAME
     */
    public java.lang.String getQNAME()
    {
        return this._QNAME;
    }

    /**
     * Sets the value of field 'QNAME'.
     * 
     * @param QNAME the value of field QNAME
     */
    public void setQNAME(final java.lang.String QNAME)
    {
        this._QNAME = QNAME;
        if (QNAME == null) {
            invalidate();
        }
    }

    /**
     * Method deleteSHAPE.
     */
    public void deleteSHAPE()
    {
        // After this call validateThis reports SHAPE as missing, and validate or marshal throw
        // NullPointerException on the null list until emptySHAPE is called.
        _SHAPE = null;
        invalidate();
    }

    /**
     * Method emptySHAPE.
     */
    public void emptySHAPE()
    {
        // Replaces the list with a new empty one rather than clearing it, so a list obtained
        // earlier from getSHAPE keeps its contents.
        _SHAPE = javax.xml.bind.PredicatedLists.createInvalidating(this,pred_SHAPE,new java.util.ArrayList());
    }

    /**
     * Returns the value of field 'SHAPE'.
     * 
     * @return the value of field SHAPE
     */
    public java.util.List getSHAPE()
    {
        // Returns the field itself, not a copy, so adding to it changes this QUESTION; it may be
        // null after deleteSHAPE.
        return this._SHAPE;
    }

    /**
     * Validates every SHAPE child.
     * 
     * @param validator
     */
    public void validate(final javax.xml.bind.Validator validator)
    throws javax.xml.bind.StructureValidationException
    {
        
        // Each child goes to the validator in list order; the list must not be null here.
        for (java.util.Iterator p = _SHAPE.iterator(); p.hasNext();) {
            validator.validate((javax.xml.bind.ValidatableObject)p.next());
        }
    }

    public void validateThis()
    throws javax.xml.bind.LocalValidationException
    {
        // QNAME is checked before SHAPE, so a QUESTION missing both reports QNAME.
        if (_QNAME == null) {
            throw new javax.xml.bind.MissingContentException("QNAME");
        }
        if (_SHAPE == null) {
            throw new javax.xml.bind.MissingContentException("SHAPE");
        }
    }

    /**
     * 
     * 
     * @param scanner
     */
    public static org.cyvevo.draw.QUESTION unmarshal(
            final java.io.InputStream scanner)
    throws javax.xml.bind.UnmarshalException
    {
        return unmarshal(javax.xml.marshal.XMLScanner.open(scanner));
    }

    /**
     * 
     * 
     * @param scanner
     */
    public static org.cyvevo.draw.QUESTION unmarshal(
            final javax.xml.marshal.XMLScanner scanner)
    throws javax.xml.bind.UnmarshalException
    {
        return unmarshal(scanner,newDispatcher());
    }

    /**
     * 
     * 
     * @param scanner
     * @param dispatcher
     */
    public static org.cyvevo.draw.QUESTION unmarshal(
            final javax.xml.marshal.XMLScanner scanner, 
            final javax.xml.bind.Dispatcher dispatcher)
    throws javax.xml.bind.UnmarshalException
    {
        return (org.cyvevo.draw.QUESTION)dispatcher.unmarshal(scanner,org.cyvevo.draw.QUESTION.class);
    }

    /**
     * 
     * 
     * @param _m
     */
    public void marshal(final javax.xml.bind.Marshaller _m)
    throws java.io.IOException
    {
        javax.xml.marshal.XMLWriter _out = _m.writer();
        
        _out.start("QUESTION");
        
        // QNAME must be non-null here, since toString is called on it.
        _out.leaf("QNAME",_QNAME.toString());
        
        for (java.util.Iterator p = _SHAPE.iterator(); p.hasNext();) {
            // Each SHAPE writes itself through the marshaller, in list order, after QNAME.
            _m.marshal((javax.xml.bind.MarshallableObject)p.next());
        }
        
        //-- end element 
        //-------------
        _out.end("QUESTION");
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
        
        scanner.takeStart("QUESTION");
        
        // Any attribute on QUESTION aborts unmarshalling with its name.
        if (scanner.atAttribute()) {
            String _name = scanner.takeAttributeName();
            throw new javax.xml.bind.InvalidAttributeException(_name);
        }
        
        // QNAME is optional: when it is absent the field keeps its earlier value, and an empty
        // element gives the empty string.
        if (scanner.atStart("QNAME")) {
            scanner.takeStart("QNAME");
            java.lang.String _QNAME;
            
            if (scanner.atChars(0)) {
                _QNAME = scanner.takeChars(0);
            }
            else {
                _QNAME = "";
            }
            try {
                this._QNAME = java.lang.String.valueOf(_QNAME);
            }
            catch (Exception e) {
                throw new javax.xml.bind.ConversionException("QNAME",e);
            }
            
            scanner.takeEnd("QNAME");
        }
        
        // Shapes are collected into a separate list and the field is replaced only at the end, so
        // if any child fails to unmarshal the old SHAPE list stays in place.
        java.util.List _vSHAPE = javax.xml.bind.PredicatedLists.create(this,pred_SHAPE,new java.util.ArrayList());
        // Reads every consecutive SHAPE child; with none, the result is an empty list.
        while (scanner.atStart("SHAPE")) {
            {
                // The unmarshaller reads the next child element and returns the built object; the
                // cast throws ClassCastException if it is not a SHAPE.
                Object o = _u.unmarshal();
                _vSHAPE.add((org.cyvevo.draw.SHAPE)o);
            }
        }
        this._SHAPE = javax.xml.bind.PredicatedLists.createInvalidating(this,pred_SHAPE,_vSHAPE);
        
        //-- end element "QUESTION" 
        //----------------------
        scanner.takeEnd("QUESTION");
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the object is equal to this object
     */
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        if (obj instanceof QUESTION) {
        
            QUESTION temp = (QUESTION)obj;
            if (this._QNAME != null) {
                if (temp._QNAME == null) return false;
                else if (!(this._QNAME.equals(temp._QNAME))) 
                    return false;
            }
            else if (temp._QNAME != null)
                return false;
            // Lists compare with List.equals, which goes element by element in order, so the same
            // shapes in a different order make two QUESTIONs unequal.
            if (this._SHAPE != null) {
                if (temp._SHAPE == null) return false;
                else if (!(this._SHAPE.equals(temp._SHAPE))) 
                    return false;
            }
            else if (temp._SHAPE != null)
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
        // With a QNAME hash of q and a SHAPE list hash of s, the result is 127*q + s; null fields
        // count as 0.
        int result = 0;
        result = 127 * result + (_QNAME != null ? _QNAME.hashCode() : 0);
        result = 127 * result + (_SHAPE != null ? _SHAPE.hashCode() : 0);
        return result;
    }

    /**
     * Method toString.
     */
    public java.lang.String toString()
    {
        // Prints the list with its own toString and skips null fields, giving for example
        // <<QUESTION QNAME=q1 SHAPE=[...]>>.
        StringBuffer _b = new StringBuffer("<<");
        _b.append("QUESTION");
        
        // -- Attributes and children
        // --------------------------
        if (_QNAME != null) {
            _b.append(" QNAME=");
            _b.append(_QNAME.toString());
        }
        if (_SHAPE != null) {
            _b.append(" SHAPE=");
            _b.append(_SHAPE.toString());
        }
        _b.append(">>");
        return _b.toString();
    }

    /**
     * Takes its dispatcher from EDGE, as POINT does.
     */
    public static javax.xml.bind.Dispatcher newDispatcher()
    {
        return EDGE.newDispatcher();
    }


  // Accepts only SHAPE elements in the SHAPE list
  private static class SHAPEPredicate implements javax.xml.bind.PredicatedLists.Predicate {
    private SHAPEPredicate() {
    }

    /**
     * Throws InvalidContentObjectException for anything that is not a SHAPE, null included, since
     * instanceof is false for null.
     */
    public void check(Object n) {
      if (!(n instanceof org.cyvevo.draw.SHAPE)) {
        throw new javax.xml.bind.InvalidContentObjectException(n,org.cyvevo.draw.SHAPE.class);
      }
    }
  }
}

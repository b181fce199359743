/*
 * Binds an XML SHAPE element made of one SNAME text leaf followed by POINT children and then EDGE
 * children, using the javax.xml.bind MarshallableObject framework. The child lists are built with
 * PredicatedLists.createInvalidating, with this object as owner and a predicate whose check throws
 * InvalidContentObjectException for anything not a POINT or EDGE. validateThis checks that
 * required content is present, and validate hands every child to the validator. marshal writes the
 * children in the order SNAME, POINTs, EDGEs, and unmarshal reads them back in the same order. The
 * static unmarshal overloads all end in a Dispatcher obtained from EDGE.newDispatcher.
 */
package org.cyvevo.draw;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.ConversionException;
import javax.xml.bind.Dispatcher;
import javax.xml.bind.Element;
import javax.xml.bind.InvalidAttributeException;
import javax.xml.bind.InvalidContentObjectException;
import javax.xml.bind.LocalValidationException;
import javax.xml.bind.MarshallableObject;
import javax.xml.bind.Marshaller;
import javax.xml.bind.MissingContentException;
import javax.xml.bind.PredicatedLists;
import javax.xml.bind.StructureValidationException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidatableObject;
import javax.xml.bind.Validator;
import javax.xml.marshal.XMLScanner;
import javax.xml.marshal.XMLWriter;

public class SHAPE extends MarshallableObject implements Element {

    private String _SNAME;

    /**
     * The predicate instance given here is a separate object from pred_POINT, but both check for
     * the same type; emptyPOINT and unmarshal rebuild the list with pred_POINT.
     */
    private List _POINT = PredicatedLists.createInvalidating(this, new POINTPredicate(), new ArrayList());

    /**
     * Kept in a field so every later rebuild of the POINT list reuses one predicate instance.
     */
    private PredicatedLists.Predicate pred_POINT = new POINTPredicate();

    private List _EDGE = PredicatedLists.createInvalidating(this, new EDGEPredicate(), new ArrayList());

    private PredicatedLists.Predicate pred_EDGE = new EDGEPredicate();

    public SHAPE() {
        super();
    }
    
    
    public String getSNAME() {
        return _SNAME;
    }
    
    /**
     * invalidate is called only when the new value is null; a non-null value is simply stored.
     */
    public void setSNAME(String SNAME) {
        this._SNAME = SNAME;
        if (this._SNAME == null)
            invalidate();
    }
    

        public List getPOINT() {
            return _POINT;
        }
        
        /**
         * After this call getPOINT returns null and validateThis throws
         * MissingContentException("POINT") until emptyPOINT or unmarshal puts a list back.
         */
        public void deletePOINT()
        {
            _POINT = null;
            invalidate();
        }
        
        /**
         * Replaces the list with a new empty one. Unlike deletePOINT, this method makes no direct
         * call to invalidate.
         */
        public void emptyPOINT()
        {
            _POINT = PredicatedLists.createInvalidating(this, pred_POINT, new ArrayList());
        }
    

        public List getEDGE() {
            return _EDGE;
        }
        
        public void deleteEDGE()
        {
            _EDGE = null;
            invalidate();
        }
        
        public void emptyEDGE()
        {
            _EDGE = PredicatedLists.createInvalidating(this, pred_EDGE, new ArrayList());
        }
    

    /**
     * Empty lists pass; only null fields fail. Because the checks run SNAME, then POINT, then
     * EDGE, the first missing name in that order is the one reported.
     */
    public void validateThis() throws LocalValidationException {
        if (this._SNAME == null)
            throw new MissingContentException("SNAME");
        if (this._POINT == null)
            throw new MissingContentException("POINT");
        if (this._EDGE == null)
            throw new MissingContentException("EDGE");
    }
    
    /**
     * Validates all POINT children before any EDGE child. Each element is cast to
     * ValidatableObject, so anything that is not one throws ClassCastException.
     */
    public void validate(Validator validator)
    throws StructureValidationException {
        Iterator validateItr = _POINT.iterator();
        
        while (validateItr.hasNext()) {
            ValidatableObject element = (ValidatableObject)validateItr.next();
            validator.validate(element);
        }
        Iterator validateItr2 = _EDGE.iterator();
        
        while (validateItr2.hasNext()) {
            ValidatableObject element = (ValidatableObject)validateItr2.next();
            validator.validate(element);
        }
    }
    
    /**
     * Output order SNAME, POINTs, EDGEs is the order that unmarshal expects.
     */
    public void marshal(Marshaller marshaller)
    throws IOException {
        XMLWriter out = marshaller.writer();
        out.start("SHAPE");
        out.leaf("SNAME", _SNAME.toString());
        
        Iterator marshalItr = _POINT.iterator();
            
        while (marshalItr.hasNext()) {
            marshaller.marshal((MarshallableObject) marshalItr.next());
        }
        
        
        Iterator marshalItr2 = _EDGE.iterator();
            
        while (marshalItr2.hasNext()) {
            marshaller.marshal((MarshallableObject) marshalItr2.next());
        }
        
        out.end("SHAPE");
    }
    
    /**
     * The parse is strictly ordered: SHAPE start, no attributes, an optional SNAME, consecutive
     * POINTs, consecutive EDGEs, then the SHAPE end tag.
     */
    public void unmarshal(Unmarshaller unmarshaller)
    throws UnmarshalException {
        
        XMLScanner scan = unmarshaller.scanner();
        Validator validator = unmarshaller.validator();
        scan.takeStart("SHAPE");
        
        // Only the first attribute is read, and its name is reported in the exception.
        if (scan.atAttribute()) {
            String name = scan.takeAttributeName();
            throw new InvalidAttributeException(name);
        }
        // If SNAME is absent, _SNAME keeps its previous value. If SNAME is present with no
        // character content, it becomes "".
        if (scan.atStart("SNAME")) {
        	scan.takeStart("SNAME");
            String content = null;
            if (scan.atChars(0)) {
                content = scan.takeChars(0);
            } else {
                content = "";
            }
            
            try {
                _SNAME = String.valueOf(content);
            } catch (Exception ex) {
                throw new ConversionException("SNAME", ex);
            }
            scan.takeEnd("SNAME");
        }

			// Each loop stops at the first start tag with another name, so every POINT must come
			// before any EDGE. The collected list is then wrapped as the field's invalidating
			// list.
			List fixedList1 = PredicatedLists.create(this,
					pred_POINT, new ArrayList());
			// Each unmarshaller.unmarshal call reads one whole child element, which is then cast
			// to the expected type.
			while (scan.atStart("POINT")) {
				POINT tmpObject = (POINT) unmarshaller
						.unmarshal();
				fixedList1.add(tmpObject);
			}
			_POINT = PredicatedLists.createInvalidating(this, pred_POINT,
					fixedList1);

		
			List fixedList2 = PredicatedLists.create(this,
					pred_EDGE, new ArrayList());
			while (scan.atStart("EDGE")) {
				EDGE tmpObject = (EDGE) unmarshaller
						.unmarshal();
				fixedList2.add(tmpObject);
			}
			_EDGE = PredicatedLists.createInvalidating(this, pred_EDGE,
					fixedList2);
        scan.takeEnd("SHAPE");
    }
    
    /**
     * The InputStream and scanner overloads both end in the dispatcher version, using a fresh
     * dispatcher from newDispatcher.
     */
    public static SHAPE unmarshal(final InputStream in)
    throws UnmarshalException {
        return unmarshal(XMLScanner.open(in));
    }
    
    public static SHAPE unmarshal(final XMLScanner scan)
    throws UnmarshalException {
        return unmarshal(scan, newDispatcher());
    }
    
    public static SHAPE unmarshal(final XMLScanner scan, final Dispatcher disp)
    throws UnmarshalException {
        return (SHAPE)disp.unmarshal(scan, SHAPE.class);
    }
    
    /**
     * Compares SNAME, POINT and EDGE in turn, treating two nulls as equal. The lists are compared
     * with List.equals, so the order of children matters.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SHAPE)) {
            return false;
        }
        SHAPE temp = (SHAPE)obj;
        if (this._SNAME != null) {
            if (temp._SNAME == null) return false;
            else if (!this._SNAME.equals(temp._SNAME))
                return false;
        } else if (temp._SNAME != null)
            return false;
        if (this._POINT != null) {
            if (temp._POINT == null) return false;
            else if (!this._POINT.equals(temp._POINT))
                return false;
        } else if (temp._POINT != null)
            return false;
        if (this._EDGE != null) {
            if (temp._EDGE == null) return false;
            else if (!this._EDGE.equals(temp._EDGE))
                return false;
        } else if (temp._EDGE != null)
            return false;
        return true;
    }
    
    /**
     * Combines the same three fields that equals compares, with multiplier 127 and 0 for null. For
     * example, SNAME "a" (hash 97) with both lists null gives 97, then 12319, then 1564513.
     */
    public int hashCode() {
        int hash = 0;
        hash = (127 * hash) + ((_SNAME != null) ? _SNAME.hashCode() : 0);
        hash = (127 * hash) + ((_POINT != null) ? _POINT.hashCode() : 0);
        hash = (127 * hash) + ((_EDGE != null) ? _EDGE.hashCode() : 0);
        return hash;
    }
    
    /**
     * Fields that are null are left out, so a SHAPE with all fields null prints as "<<SHAPE>>".
     */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("<<SHAPE");
        if (_SNAME != null) {
            str.append(" SNAME=");
            str.append(_SNAME.toString());
        }
        if (_POINT != null) {
            str.append(" POINT=");
            str.append(_POINT.toString());
        }
        if (_EDGE != null) {
            str.append(" EDGE=");
            str.append(_EDGE.toString());
        }
        str.append(">>");
        return str.toString();
    }
    
    /**
     * SHAPE has no dispatcher of its own here; it delegates to EDGE.
     */
    public static Dispatcher newDispatcher()
    {
        return EDGE.newDispatcher();
    }
    
    /**
     * The check rejects any object that is not a POINT by throwing InvalidContentObjectException,
     * which names the object and the expected class.
     */
    private static class POINTPredicate implements PredicatedLists.Predicate {
        public void check(Object obj) {
        	if (!(obj instanceof POINT))
                throw new InvalidContentObjectException(obj, POINT.class);
            }
    }
    
    private static class EDGEPredicate implements PredicatedLists.Predicate {
        public void check(Object obj) {
        	if (!(obj instanceof EDGE))
                throw new InvalidContentObjectException(obj, EDGE.class);
            }
    }
    
}

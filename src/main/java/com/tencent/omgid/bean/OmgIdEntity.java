/*
 * Models an id record holding an id string, an ra int, a tm long and a type, and converts it to
 * and from JSON under the keys id, ra, tm and type. parse accepts either a JSON object or a bare
 * id string; encode and toString produce the JSON form. compairTo ranks two items first by
 * validity, which OmgHelper.isMidValid decides from id and type, and then by tm.
 */
package com.tencent.omgid.bean;

import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OmgIdEntity
{
  public static final int TAG_TYPE_OMGID = 0;
  public static final int TAG_TYPE_OTHERID = 1;
  public String appId;
  
  public static class OmgIdItem
  {
    /**
     * These names match the literal keys that encode and parse use.
     */
    public static final String TAG_OMGID = "id";
    public static final String TAG_RA = "ra";
    public static final String TAG_TM = "tm";
    public static final String TAG_TYPE = "type";
    public String id = "";
    public int ra;
    public long tm;
    public int type;
    
    public OmgIdItem() {}
    
    public OmgIdItem(String id, int ra, long tm, int type)
    {
      this.id = id;
      this.ra = ra;
      this.tm = tm;
      this.type = type;
    }
    
    /**
     * Returns 1 for a null other, and 0 only when both are valid with equal ids. Two valid items
     * with different ids compare by tm: this.tm 100 against other.tm 200 gives -1, and equal tm
     * values give 1.
     */
    public int compairTo(OmgIdItem other)
    {
      if (other == null) {
        return 1;
      }
      if ((isMidValid()) && (other.isMidValid()))
      {
        if (this.id.equals(other.id)) {
          return 0;
        }
        // The newer item wins
        return this.tm < other.tm ? -1 : 1;
      }
      // Reached when at least one item is invalid. An invalid this gives -1 even if other is also
      // invalid, and a valid this against an invalid other gives 1.
      return !isMidValid() ? -1 : 1;
    }
    
    /**
     * On a JSONException the partly filled object is returned instead of null, so toString always
     * has an object to print.
     */
    JSONObject encode()
    {
      JSONObject json = new JSONObject();
      try
      {
        OmgHelper.jsonPut(json, "id", this.id);
        OmgHelper.jsonPutInt(json, "ra", this.ra);
        OmgHelper.jsonPutLong(json, "tm", this.tm);
        OmgHelper.jsonPutInt(json, "type", this.type);
        return json;
      }
      catch (JSONException e)
      {
        OmgIdLog.logWarn("encode", e);
      }
      return json;
    }
    
    public String getId()
    {
      return this.id;
    }
    
    public int getRa()
    {
      return this.ra;
    }
    
    public long getTm()
    {
      return this.tm;
    }
    
    public int getType()
    {
      return this.type;
    }
    
    public boolean isMidValid()
    {
      return OmgHelper.isMidValid(this.id, this.type, true);
    }
    
    @Override
    public String toString()
    {
      return encode().toString();
    }
    
    public static OmgIdItem parse(String text)
    {
      // Text rejected by isStringValid gives null rather than an empty item.
      if (OmgHelper.isStringValid(text))
      {
        OmgIdItem item = new OmgIdItem();
        try
        {
          JSONObject json = new JSONObject(text);
          // Keys that are missing or set to JSON null keep the defaults: id "", ra 0, tm 0 and
          // type 0.
          if (!json.isNull("id"))
          {
            item = new OmgIdItem();
            item.id = json.getString("id");
          }
          if (!json.isNull("ra")) {
            item.ra = json.getInt("ra");
          }
          if (!json.isNull("tm")) {
            item.tm = json.getLong("tm");
          }
          if (!json.isNull("type")) {
            item.type = json.getInt("type");
          }
        }
        catch (JSONException e)
        {
          // Not JSON: treat the whole text as the id
          OmgIdLog.logErr("parse local omgid  " + text + " " + e.toString());
          // Fields assigned before the exception keep their values. For text that is not a JSON
          // object, every field keeps its default and id becomes the whole text.
          item.id = text;
        }
        return item;
      }
      return null;
    }
  }
}

/*
 * Holds the current pair of id items behind a volatile static reference.
 */
package com.tencent.omgid.bean;

public class OmgidHolder
{
  public static volatile OmgidHolder sCurrentOmgidHolder;
  public OmgIdEntity.OmgIdItem mMIdItem = null;
  public OmgIdEntity.OmgIdItem mOtherIdItem = null;
}

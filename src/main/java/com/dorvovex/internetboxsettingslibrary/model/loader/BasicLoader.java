/*
 * Base for model loaders: a subclass gets the Session through the constructor and implements how a
 * load starts and how it is cancelled.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import com.dorvovex.swisscomutils.model.Session;

public abstract class BasicLoader
{
  protected Session session;

  public BasicLoader(Session session)
  {
    this.session = session;
  }

  public abstract void loadModel();

  public abstract void cancelLoad();


}

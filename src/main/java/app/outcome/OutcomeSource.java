/*
 * Holds a direct and an indirect Body in public non-final fields, so either can be replaced after
 * construction.
 */
package app.outcome;

import body.Body;

public final class OutcomeSource
{
  public Body directBody;
  public Body indirectBody;
  
  public OutcomeSource(Body directBody, Body indirectBody) {
    this.directBody = directBody;
    this.indirectBody = indirectBody;
  }
  
  @Override
  public final String toString()
  {
    // A null body prints as "null", giving for example OSOutcomeSource{directBody=null,
    // indirectBody=null}; other bodies use their own toString.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("OSOutcomeSource{");
    stringBuilder.append("directBody=");
    stringBuilder.append(this.directBody);
    stringBuilder.append(", ");
    stringBuilder.append("indirectBody=");
    stringBuilder.append(this.indirectBody);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}

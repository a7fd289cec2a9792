/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.obrilio.trainexpress.domain;

public class CityBean
{
}

package org.cyvevo.servlet;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Holds the web app's settings, read from the properties file that the Draw servlet names.
 */
public class SBConfigClass
{
static Logger log = Logger.getLogger(SBConfigClass.class.getName());

static Properties props = new Properties();

	/**
	 * Loads the properties file at propsLocation. drive is the drive of the web app's own path,
	 * such as "C:", and is put before a location that names no drive. Where paths have no drives,
	 * the location is used as it is given.
	 */
	public static void initConfig(String propsLocation, String drive)
	{
		if(drive.endsWith(":") && propsLocation.indexOf(':') < 0)
			propsLocation = drive + propsLocation;
		try
		{
			FileInputStream in = new FileInputStream(propsLocation);
			try
			{
				props.load(in);
			}
			finally
			{
				in.close();
			}
			log.info("Loaded settings from " + propsLocation);
		}
		catch(IOException e)
		{
			log.error("Cannot read the settings at " + propsLocation, e);
		}
	}
}

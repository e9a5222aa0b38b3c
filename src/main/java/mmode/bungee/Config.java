/*
 * Holds plugin settings, which Gson fills from the config.json keys matching these field names.
 */
package mmode.bungee;

import java.util.Set;

public class Config {

    Set<String> maintenanceaddressset;
    String kickMessage, mmodeMessage, mmodeMOTD, favicon;
}

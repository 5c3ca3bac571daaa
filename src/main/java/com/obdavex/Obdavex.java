package com.obdavex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Obdavex implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("obdavex");

    @Override
    public void onInitialize() {
        LOGGER.info("Obdavex 已加载，生命值上限为 {}", ModConfig.getInstance().getMaxHealthy());
        PlayerStateEvents.register();
    }
}

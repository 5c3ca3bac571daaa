package com.obdavex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Obdavex implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("obdavex");

    @Override
    public void onInitialize() {
        ModConfig config = ModConfig.getInstance();
        LOGGER.info("Obdavex 已加载：初始生命值={}, 每种食物加成={}, 生命值上限={}",
                config.getDefaultHealthy(), config.getHealthyGain(), config.getMaxHealthy());
        PlayerStateEvents.register();
    }
}
